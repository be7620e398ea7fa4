package com.dorroria.factory;

import com.dorroria.dao.MongoDBMetaDAO;
import com.dorroria.dao.MongoDBReviewDAO;
import com.dorroria.model.Meta;
import com.dorroria.model.Review;
import com.dorroria.service.ReviewSearchService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SearchListOfReviews implements ReviewSearchInterface {
	
	private String atribute;
	private String parameter;
	
	public SearchListOfReviews(){
		
	}
	
	@Override
	public List<Meta> search(HttpServletRequest request, HttpServletResponse response, MongoDBMetaDAO metaDAO,
			MongoDBReviewDAO reviewDAO, String attribute) {
		
		String userParameterSelected = request.getParameter("userRankingValue");			
		String productParameterSelected = request.getParameter("productRankingValue");
		String reviewParameterSelected = request.getParameter("reviewRankingValue");
		
		List<Meta> metas = new ArrayList<Meta>();
		
		if(userParameterSelected != null){
			atribute = "username";
			parameter = userParameterSelected;
			metas = searchForReviews(metaDAO, parameter, reviewDAO, request, response, atribute);
		}
		if(productParameterSelected != null){
			atribute = "appId";
			parameter = productParameterSelected;
			metas = searchForReviews(metaDAO, parameter, reviewDAO, request, response, atribute);
		}
		if(reviewParameterSelected != null){
			atribute = "reviewId";
			parameter = reviewParameterSelected;
			metas = searchForReviews(metaDAO, parameter, reviewDAO, request, response, atribute);
		}

		return metas;
	}
	
	/*
	 searchForReviews(MongoDBMetaDAO metaDAO,  //need access to metadb
	 String parameterSelected, //parameter sent by user to retrieve specific data, may be userId or AppId or reviewId
	 MongoDBReviewDAO reviewDAO, HttpServletRequest request, 
	 HttpServletResponse response, String atribute)
		
		This method access meta db using user or product as filter retrieving all reviews made by the user or over the product.
		Each review has a unique reviewId. So, after retrieving the meta info, reviewsId is used to get review db information.
		The two informations allow to association of all info for each review: metadata and textual data provided by the user. 
	 */
	protected List<Meta> searchForReviews(MongoDBMetaDAO metaDAO,  String parameterSelected, 
			MongoDBReviewDAO reviewDAO, HttpServletRequest request, HttpServletResponse response, String atribute) {
		
		List<Meta> metas = metaDAO.readSpecificReview(atribute, parameterSelected); //read metadata info, using the given attribute as predicate
		
		List<String> reviewsId = metaDAO.getReviewsId(atribute, parameterSelected); //get all previous reviewid to get complete review data
		
		List<Review> reviews = reviewDAO.readSpecificReview(reviewsId); //read textual data info	
		
		//association of reviews and metainfo to allow page to show all info about the reviews
		metas = ReviewSearchService.addReviewAttributesToMeta(metas, reviews); 
		
		return metas;
	}

}
