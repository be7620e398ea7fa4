/*
 * Reloads the reviews related to one the user picked: the first Meta in the request attribute
 * "reviewSelectedByUser" supplies a username or appId, matching meta records come from the meta
 * DAO, their review ids fetch the reviews, and ReviewSearchService combines both lists.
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

public class SearchBySpecificParameter implements ReviewSearchInterface {
	
	public SearchBySpecificParameter(){
		
	}
	
	@Override
	public List<Meta> search(HttpServletRequest request, HttpServletResponse response, MongoDBMetaDAO metaDAO,
			MongoDBReviewDAO reviewDAO, String criteria) {
		
		// The attribute must hold a non-empty List<Meta>; if it is missing or empty, meta.get(0)
		// below throws.
		List<Meta> meta = (List<Meta>) request.getAttribute("reviewSelectedByUser");
		List<Meta> metas;
		
		// Any criteria other than null or "appId" filters by username, so "username" or "x" both
		// pick that branch, while null or "appId" filters by application id.
		if(criteria != null && !criteria.equals("appId")){
			metas = metaDAO.readSpecificReview("username", meta.get(0).getUsername()); //read meta info
		}
		else{
			metas = metaDAO.readSpecificReview("appId", meta.get(0).getAppId()); //read meta info
		}
		
		List<String> listReviewId = new ArrayList<String>();
		for (Meta metaAux : metas){
			listReviewId.add(metaAux.getReviewId());
		}
		
		List<Review> reviews = reviewDAO.readSpecificReview(listReviewId); //read review info
		
		//association of reviews and metainfo to allow page to show all info about the reviews
		metas = ReviewSearchService.addReviewAttributesToMeta(metas, reviews);
		
		return metas;
	}

}
