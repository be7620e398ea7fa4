/*
 * Finds reviews matching optional user, app and date filters from the request, then attaches each
 * review's text to its metadata. Metadata is read first because its review ids select which review
 * documents to load.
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

public class SearchSpecificReview implements ReviewSearchInterface {
	
	public SearchSpecificReview(){
		
	}
	
	@Override
	public List<Meta> search(HttpServletRequest request, HttpServletResponse response, MongoDBMetaDAO metaDAO,
			MongoDBReviewDAO reviewDAO, String attribute) {
		
		// Each filter is null when its request parameter is absent; all three are passed on
		// unchanged.
		String userId = request.getParameter("userId");
		String appId = request.getParameter("appId");
		String date = request.getParameter("date");
		
		List<Meta> metas = metaDAO.readSpecificReviewUsingFilters(userId, appId, date);
		List<String> listReviewId = new ArrayList<String>();
		// Collects the review ids in the same order as the metadata list.
		for (Meta meta : metas){
			listReviewId.add(meta.getReviewId());
		}
		
		List<Review> reviews = reviewDAO.readSpecificReview(listReviewId);
		metas = ReviewSearchService.addReviewAttributesToMeta(metas, reviews);
		
		return metas;
	}

}
