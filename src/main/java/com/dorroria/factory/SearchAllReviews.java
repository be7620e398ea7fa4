/*
 * Loads every meta record and every review record through the two DAOs, hands both lists to
 * ReviewSearchService.addReviewAttributesToMeta and returns the list that call gives back.
 */
package com.dorroria.factory;

import com.dorroria.dao.MongoDBMetaDAO;
import com.dorroria.dao.MongoDBReviewDAO;
import com.dorroria.model.Meta;
import com.dorroria.model.Review;
import com.dorroria.service.ReviewSearchService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SearchAllReviews implements ReviewSearchInterface {
	
	public SearchAllReviews(){
		
	}
	
	@Override
	public List<Meta> search(HttpServletRequest request, HttpServletResponse response, MongoDBMetaDAO metaDAO,
			MongoDBReviewDAO reviewDAO, String attribute) {
		
		List<Meta> metas = metaDAO.readAllReviews();
		List<Review> reviews = reviewDAO.readAllReviews();
		// The service's return value replaces metas, so the caller receives that result rather
		// than the list read from the meta DAO.
		metas = ReviewSearchService.addReviewAttributesToMeta(metas, reviews);
		
		return metas;
	}

}
