/*
 * Declares the contract for searches that take the current request and a mapped-product DAO and
 * return id/count records.
 */
package com.dorroria.factory;

import com.dorroria.dao.MongoDBMappedProductDAO;
import com.dorroria.model.MappedInformation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface MappedSearchInterface {

	List<MappedInformation> search(HttpServletRequest request , HttpServletResponse response , MongoDBMappedProductDAO mappedProductDAO);
	
}
