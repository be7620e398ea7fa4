/*
 * Returns the user and product rankings by taking the shared MongoClient from the servlet context
 * and handing it to a new DAO on each call.
 */
package com.dorroria.service;

import com.mongodb.MongoClient;
import com.dorroria.dao.MongoDBMappedProductDAO;
import com.dorroria.dao.MongoDBMappedUserDAO;
import com.dorroria.model.MappedInformation;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MappedSearchService {

		/*Ranking of the users with the most reviews*/
		public List<MappedInformation> searchAllMappedUsers(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
			// MONGO_CLIENT must be set before any request arrives; if it is absent, getAttribute
			// gives null, the cast keeps it null, and that null goes to the DAO.
			MongoClient mongo = (MongoClient)request.getServletContext().getAttribute("MONGO_CLIENT");
			MongoDBMappedUserDAO mappedUserDAO = new MongoDBMappedUserDAO(mongo);

			return mappedUserDAO.readAllMappedUsers();
		}

		/*Ranking of the products with the most reviews*/
		public List<MappedInformation> searchAllMappedProducts(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
			// Same client lookup as for users, with a new product DAO built for this one call.
			MongoClient mongo = (MongoClient)request.getServletContext().getAttribute("MONGO_CLIENT");
			MongoDBMappedProductDAO mappedProductDAO = new MongoDBMappedProductDAO(mongo);

			return mappedProductDAO.readAllMappedProducts();
		}
}
