/*
 * Declares the common review search contract: each strategy reads the request and the metadata and
 * review DAOs and returns matching Meta records.
 */
package com.dorroria.factory;

import com.dorroria.dao.MongoDBMetaDAO;
import com.dorroria.dao.MongoDBReviewDAO;
import com.dorroria.model.Meta;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ReviewSearchInterface {

	List<Meta> search(HttpServletRequest request , HttpServletResponse response , MongoDBMetaDAO metaDAO, MongoDBReviewDAO reviewDAO, String attribute);
	
}
