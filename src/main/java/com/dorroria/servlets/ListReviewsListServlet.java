/*
 * Lists reviews for the item a client picked on a ranking table: doPost checks the user, product
 * and review ranking parameters in that order and, for each one present, maps it to a Mongo field
 * name and calls searchForReviews. That method reads matching Meta records and their review ids,
 * loads the Review documents for those ids, copies title and content onto the metas, and forwards
 * them to listOfReviews.jsp.
 */
package com.dorroria.servlets;

import com.mongodb.MongoClient;
import com.dorroria.dao.MongoDBMetaDAO;
import com.dorroria.dao.MongoDBReviewDAO;
import com.dorroria.model.Meta;
import com.dorroria.model.Review;

import java.io.IOException;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(value = "/listOfReviews")
public class ListReviewsListServlet extends HttpServlet
{
	private static final long serialVersionUID = -7060758261496829905L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{

		String userParameterSelected = request.getParameter("userRankingValue");
		String productParameterSelected = request.getParameter("productRankingValue");
		String reviewParameterSelected = request.getParameter("reviewRankingValue");
		// Holds the field name the DAOs filter on, chosen by whichever ranking parameter was sent.
		String atribute;

		// The client is shared through the servlet context; only the DAO wrappers are created per
		// request.
		MongoClient mongo = (MongoClient) request.getServletContext().getAttribute("MONGO_CLIENT");
		MongoDBMetaDAO metaDAO = new MongoDBMetaDAO(mongo);
		MongoDBReviewDAO reviewDAO = new MongoDBReviewDAO(mongo);

		//the client selects a user on the ranking table
		if (userParameterSelected != null)
		{
			atribute = "username";
			searchForReviews(metaDAO, userParameterSelected, reviewDAO, request, response, atribute);

		}
		//the client selects a product on the ranking table
		if (productParameterSelected != null)
		{
			atribute = "appId";
			searchForReviews(metaDAO, productParameterSelected, reviewDAO, request, response, atribute);
		}
		//the client selects a review on the ranking table
		if (reviewParameterSelected != null)
		{
			atribute = "reviewId";
			searchForReviews(metaDAO, reviewParameterSelected, reviewDAO, request, response, atribute);
		}

	}

	/**
	 * Two DAO reads on the same field and value give the metas and the id list, and the ids drive
	 * a third read for full reviews, so a meta whose review is not returned keeps its own title
	 * and content.
	 */
	protected void searchForReviews(MongoDBMetaDAO metaDAO, String parameterSelected,
			MongoDBReviewDAO reviewDAO, HttpServletRequest request, HttpServletResponse response,
			String atribute) throws ServletException, IOException
	{

		List<Meta> metas = metaDAO.readSpecificReview(atribute, parameterSelected);
		List<String> reviewsId = metaDAO.getReviewsId(atribute, parameterSelected);
		List<Review> reviews = reviewDAO.readSpecificReview(reviewsId);
		metas = addReviewAttributesToMeta(metas, reviews);

		request.setAttribute("metas", metas);
		RequestDispatcher rd = getServletContext().getRequestDispatcher("/listOfReviews.jsp");
		rd.forward(request, response);

	}

	/**
	 * Nested loop over reviews and metas, so cost grows with their product; matching is by equal
	 * review id, and the list passed in is changed in place and returned.
	 */
	private List<Meta> addReviewAttributesToMeta(List<Meta> metas, List<Review> reviews)
	{
		for (Review review : reviews)
		{
			for (Meta meta : metas)
			{
				if (review.getReviewId().equals(meta.getReviewId()))
				{
					meta.setTitle(review.getTitle());
					meta.setContent(review.getContent());
				}
			}
		}
		return metas;
	}

}
