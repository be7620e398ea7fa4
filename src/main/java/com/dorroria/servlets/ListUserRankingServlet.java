/*
 * Answers POST requests on /listUserRanking by collecting all mapped users through
 * MappedSearchService and exposing them to /indexUserRanking.jsp as the request attribute "metas"
 * before forwarding there on the server side.
 */
package com.dorroria.servlets;

import com.dorroria.service.MappedSearchService;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(value = "/listUserRanking")
public class ListUserRankingServlet extends HttpServlet
{
	private static final long serialVersionUID = -7060758261496829905L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{

		MappedSearchService mappedSearchService = new MappedSearchService();
		// The attribute has to be set before the forward, because the JSP renders from this same
		// request object.
		request.setAttribute("metas", mappedSearchService.searchAllMappedUsers(request, response));
		RequestDispatcher rd = getServletContext().getRequestDispatcher("/indexUserRanking.jsp");
		// This forward fails with IllegalStateException if the service has already committed the
		// response.
		rd.forward(request, response);

	}

}
