package com.dorroria.servlets;

import com.dorroria.model.Meta;
import com.dorroria.service.HammingDistanceService;
import com.dorroria.service.ReviewSearchService;

import java.io.IOException;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * @category servlet
 * @see HttpServlet
 * 
 *          This servlet searches all reviews stored in database and compute the
 *          similarity index for all of them in order to finally send them to
 *          text.jsp page.
 *         
 */

@WebServlet("/textAll")
public class TextAllServlet extends HttpServlet {
	private static final long serialVersionUID = -7060758261496829905L;
	
	/**
	 * doPost. Computes the similarity index between the selected review and all
	 * database reviews. Sends after calculations, data to text.jsp page.
	 * @param HttpServletRequest request - The servlet request object that contains the client's request.
	 * @param HttpServletResponse response - The servlet response object which contains the response the servlet sends to the client.
	 * @see ServletException, IOException
	 */

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
	
		// Created per request rather than held in a field, since one servlet instance serves
		// concurrent requests.
		ReviewSearchService reviewSearchService = new ReviewSearchService();

		List<Meta> reviewSelectedByUser = reviewSearchService.searchOneReview(request, response, "SPECIFICREVIEW");

		request.setAttribute("reviewSelectedByUser", reviewSelectedByUser);

		List<Meta> listAllMetas = reviewSearchService.searchListOfReviews(request, response, "ALL", null);

		for (Meta meta : listAllMetas) {
			// get(0) needs the lookup to return at least one review; an empty list throws
			// IndexOutOfBoundsException here.
			HammingDistanceService hm = new HammingDistanceService(reviewSelectedByUser.get(0).getContent(),meta.getContent());
			// Similarity is written into each Meta in place, so the list stored under "metas"
			// carries the scores.
			meta.setSimilarity(hm.getSimilarityPercentage(reviewSelectedByUser.get(0).getContent(), meta.getContent()));

		}

		request.setAttribute("metas", listAllMetas);

		RequestDispatcher rd = getServletContext().getRequestDispatcher("/text.jsp");
		// Forwarding reuses this request, so both attributes must be set beforehand for text.jsp
		// to read them.
		rd.forward(request, response);
	}

	}
