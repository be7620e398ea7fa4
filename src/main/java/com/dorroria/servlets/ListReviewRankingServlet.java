/*
 * Answers POST requests on /listReviewRanking by asking ReviewSearchService for a list of reviews
 * in "LIMITED" mode, storing the result in the request as "metas" and forwarding to
 * /indexReviewRanking.jsp, which reads it from that same request.
 */
package com.dorroria.servlets;

import com.dorroria.service.ReviewSearchService;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(value = "/listReviewRanking")
public class ListReviewRankingServlet extends HttpServlet
{
	private static final long serialVersionUID = -7060758261496829905L;

	/**
	 * Only POST is overridden, so a GET falls back to HttpServlet's default, which rejects the
	 * method.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{

		ReviewSearchService reviewSearchService = new ReviewSearchService();
		request.setAttribute("metas", reviewSearchService.searchListOfReviews(request, response, "LIMITED", null));
		RequestDispatcher rd = getServletContext().getRequestDispatcher("/indexReviewRanking.jsp");
		// If the service call has already committed the response, this forward throws
		// IllegalStateException.
		rd.forward(request, response);

	}

}
