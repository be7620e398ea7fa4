/*
 * Loads one review chosen by its review id. The metadata matching that id and the single review
 * document are combined into a list of Meta records. The id is also stored on the request, so code
 * handling the same request afterwards can read it.
 */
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

public class SearchSpecificReviewID implements ReviewSearchInterface {
	
	private String atribute;
	
	public SearchSpecificReviewID(){
		
	}
	
	@Override
	public List<Meta> search(HttpServletRequest request, HttpServletResponse response, MongoDBMetaDAO metaDAO,
			MongoDBReviewDAO reviewDAO, String attribute) {
		
		atribute = "reviewId";
		// getParameter returns only the first value when several boxes under this name are sent.
		String parameter = request.getParameter("marcar[]");
		request.setAttribute("reviewId", parameter);
		
		return searchForReviews(metaDAO, parameter, reviewDAO, request, response, atribute);
	}
	
	protected List<Meta> searchForReviews(MongoDBMetaDAO metaDAO,  String parameterSelected, 
			MongoDBReviewDAO reviewDAO, HttpServletRequest request, HttpServletResponse response, String atribute) {
		
		List<Meta> metas = metaDAO.readSpecificReview(atribute, parameterSelected); //read metadata info	
		// A one-element list is built so the shared merge service, which takes a list, can be
		// reused.
		Review review = reviewDAO.readOneSpecificReview(parameterSelected); //read specific review
		List<Review> reviews = new ArrayList<Review>();
		reviews.add(review);
		
		//association of reviews and metainfo to allow page to show all info about the reviews
		metas = ReviewSearchService.addReviewAttributesToMeta(metas, reviews); 
		
		return metas;
	}

}
