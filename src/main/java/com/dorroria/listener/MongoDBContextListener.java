package com.dorroria.listener;

import com.mongodb.MongoClient;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

/*Creates the MongoClient that the services and servlets take from the context attribute "MONGO_CLIENT",
from the context parameters MONGODB_HOST and MONGODB_PORT (web.xml), and closes it when the app stops*/
@WebListener
public class MongoDBContextListener implements ServletContextListener
{

	public void contextInitialized(ServletContextEvent event)
	{
		ServletContext context = event.getServletContext();
		MongoClient mongo = new MongoClient(context.getInitParameter("MONGODB_HOST"),
				Integer.parseInt(context.getInitParameter("MONGODB_PORT")));
		context.setAttribute("MONGO_CLIENT", mongo);
	}

	public void contextDestroyed(ServletContextEvent event)
	{
		MongoClient mongo = (MongoClient) event.getServletContext().getAttribute("MONGO_CLIENT");
		mongo.close();
	}

}
