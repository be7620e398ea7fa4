/*
 * Answers review searches for the servlets: each search method takes the shared MongoClient stored
 * in the servlet context under "MONGO_CLIENT", wraps it in fresh meta and review DAOs, asks
 * ReviewSearchFactory for the strategy matching a criteria string, and returns whatever list of
 * Meta that strategy produces; a static helper then merges review title and content into Meta
 * objects.
 */
package com.dorroria.service;

import com.mongodb.MongoClient;
import com.dorroria.dao.MongoDBMetaDAO;
import com.dorroria.dao.MongoDBReviewDAO;
import com.dorroria.factory.ReviewSearchFactory;
import com.dorroria.factory.ReviewSearchInterface;
import com.dorroria.model.Meta;
import com.dorroria.model.Review;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReviewSearchService {
	
		/**
		 * searchParameter is handed to the strategy unchanged; callers pass a field name such as
		 * "appId" or null.
		 */
		public List<Meta> searchListOfReviews(HttpServletRequest request, HttpServletResponse response, String criteria, String searchParameter) throws ServletException, IOException{
			MongoClient mongo = (MongoClient)request.getServletContext().getAttribute("MONGO_CLIENT");
			MongoDBMetaDAO metaDAO = new MongoDBMetaDAO(mongo);
			MongoDBReviewDAO reviewDAO = new MongoDBReviewDAO(mongo);
					
			ReviewSearchInterface reviewSearch = ReviewSearchFactory.getReviewSearch(criteria);
			
			return reviewSearch.search(request, response, metaDAO, reviewDAO, searchParameter);
		}
	
		/**
		 * Same path as searchListOfReviews, except the strategy always receives null as its search
		 * parameter.
		 */
		public List<Meta> searchOneReview(HttpServletRequest request, HttpServletResponse response, String criteria) throws ServletException, IOException{
			
			MongoClient mongo = (MongoClient)request.getServletContext().getAttribute("MONGO_CLIENT");
			
			MongoDBMetaDAO metaDAO = new MongoDBMetaDAO(mongo);
			MongoDBReviewDAO reviewDAO = new MongoDBReviewDAO(mongo);
			
			ReviewSearchInterface reviewSearch = ReviewSearchFactory.getReviewSearch(criteria);
			
			return reviewSearch.search(request, response, metaDAO, reviewDAO, null);
		}
		
		/**
		 * Mutates and returns the same metas list: for each review, every Meta with an equal
		 * review id gets its title and content; if two reviews share an id, the later one wins,
		 * and a review with a null id throws NullPointerException.
		 */
		public static List<Meta> addReviewAttributesToMeta(List<Meta> metas, List<Review> reviews){
			
			for(Review review : reviews){
				for(Meta meta: metas){
					if(review.getReviewId().equals(meta.getReviewId())){
						meta.setTitle(review.getTitle());
						meta.setContent(review.getContent());
					}
				}
			}
			
			return metas;
		}
}
