/*
 * Binds an in-memory MongoDB server, gives its host and port to MongoDBContextListener as context
 * parameters, then loads the sample data through the client the listener stored. Each test
 * initialises a servlet on the shared mock context, POSTs parameters through post and reads back
 * what the servlet placed on the request as attributes. The server, context and listener are
 * static and shared by every test, so start has to run before any test, and stop closes the client
 * before the server goes down.
 */
package com.dorroria.servlets;

import static org.junit.Assert.assertEquals;

import com.dorroria.dao.MongoDBMappedProductDAO;
import com.dorroria.dao.MongoDBMappedUserDAO;
import com.dorroria.dao.MongoDBMetaDAO;
import com.dorroria.dao.MongoDBReviewDAO;
import com.dorroria.listener.MongoDBContextListener;
import com.dorroria.model.MappedInformation;
import com.dorroria.model.Meta;
import com.dorroria.model.Month;
import com.dorroria.model.Year;
import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServlet;

import mongodb.MongoStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/*Each job as the app joins it: the listener creates MONGO_CLIENT from the context parameters, the servlet
answers a POST from the stand-in's sample data and forwards to its view*/
public class ServletsTest {

	/**
	 * The product the tests expect first in the product ranking, with a count of 4 and the reviews
	 * r01 r02 r04 r05.
	 */
	private static final String PRODUCT = "389801252";

	private static MongoServer server;
	private static MockServletContext context = new MockServletContext();
	/**
	 * The same instance creates MONGO_CLIENT in start and closes it in stop.
	 */
	private static MongoDBContextListener listener = new MongoDBContextListener();

	@BeforeClass
	public static void start() throws Exception {
		server = new MongoServer(new MemoryBackend());
		// The server picks the address and the test reads the host and port back, so no port is
		// fixed in advance.
		InetSocketAddress address = server.bind();
		context.addInitParameter("MONGODB_HOST", address.getHostString());
		context.addInitParameter("MONGODB_PORT", String.valueOf(address.getPort()));
		// Must run before load, which takes the client from the attribute this call sets.
		listener.contextInitialized(new ServletContextEvent(context));
		// load opens its files by a relative path, so the tests depend on running from the
		// project's root.
		MongoStandIn.load((MongoClient) context.getAttribute("MONGO_CLIENT"));
	}

	@AfterClass
	public static void stop() {
		// Closes the client while its server is still up; the server shuts down only afterwards.
		listener.contextDestroyed(new ServletContextEvent(context));
		server.shutdown();
	}

	/*POSTs the parameters (name, value, ...) to the servlet and checks the view it forwards to*/
	private MockHttpServletRequest post(HttpServlet servlet, String view, String... parameters) throws Exception {
		// Every call initialises the servlet again; in the concurrent test the same instance is
		// initialised from several threads at once.
		servlet.init(new MockServletConfig(context));
		MockHttpServletRequest request = new MockHttpServletRequest(context, "POST", "/");
		// Parameters come in name and value pairs; an odd count makes parameters[i + 1] run past
		// the end and throw.
		for (int i = 0; i < parameters.length; i += 2) {
			request.addParameter(parameters[i], parameters[i + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		// The mock response records the URL of a forward; a servlet that does not forward leaves
		// it null and fails the check. The request is returned so callers can read the attributes
		// the servlet set.
		assertEquals(view, response.getForwardedUrl());
		return request;
	}

	@SuppressWarnings("unchecked")
	private List<Meta> metas(MockHttpServletRequest request) {
		return (List<Meta>) request.getAttribute("metas");
	}

	@SuppressWarnings("unchecked")
	private List<Year> years(MockHttpServletRequest request) {
		return (List<Year>) request.getAttribute("listYearsMonths");
	}

	/**
	 * Joins the ids with single spaces; trim drops the trailing one, and an empty list gives an
	 * empty string.
	 */
	private String reviewIds(List<Meta> metas) {
		StringBuilder ids = new StringBuilder();
		for (Meta meta : metas) {
			ids.append(meta.getReviewId()).append(' ');
		}
		return ids.toString().trim();
	}

	@Test
	public void rankingsPutTheMostReviewedFirst() throws Exception {
		// The ranking servlets store MappedInformation objects under the same metas key the review
		// lists use.
		List<MappedInformation> users = (List<MappedInformation>) post(new ListUserRankingServlet(), "/indexUserRanking.jsp").getAttribute("metas");
		assertEquals(11, users.size());
		assertEquals("alice", users.get(0).getId());
		assertEquals(4.0, users.get(0).getCount(), 0);

		List<MappedInformation> products = (List<MappedInformation>) post(new ListProductRankingServlet(), "/indexProductRanking.jsp").getAttribute("metas");
		assertEquals(11, products.size());
		assertEquals(PRODUCT, products.get(0).getId());
		assertEquals(4.0, products.get(0).getCount(), 0);
	}

	/*The rankings read up to 11 documents: a collection with fewer, here none, gives what it holds*/
	@Test
	public void rankingsOfFewerThanElevenListWhatThereIs() {
		// A second, empty server, so the DAOs read collections holding nothing.
		MongoServer empty = new MongoServer(new MemoryBackend());
		MongoClient mongo = new MongoClient(new ServerAddress(empty.bind()));
		// finally closes the client and the server even when an assertion fails.
		try {
			assertEquals(0, new MongoDBMappedUserDAO(mongo).readAllMappedUsers().size());
			assertEquals(0, new MongoDBMappedProductDAO(mongo).readAllMappedProducts().size());
			assertEquals(0, new MongoDBMetaDAO(mongo).readLimitedReviews().size());
			assertEquals(0, new MongoDBReviewDAO(mongo).readLimitedReviews().size());
		} finally {
			mongo.close();
			empty.shutdown();
		}
	}

	@Test
	public void reviewRankingListsElevenReviewsWithTheirTexts() throws Exception {
		List<Meta> metas = metas(post(new ListReviewRankingServlet(), "/indexReviewRanking.jsp"));
		assertEquals(11, metas.size());
		assertEquals("Great notes app", metas.get(0).getTitle());
		assertEquals("Works well and syncs fast.", metas.get(0).getContent());
	}

	@Test
	public void listOfReviewsOfAUserAProductAndAReview() throws Exception {
		// The parameter name picks the list: a user's reviews, a product's reviews, or one review
		// by its id.
		List<Meta> metas = metas(post(new ListReviewsListServlet(), "/listOfReviews.jsp", "userRankingValue", "alice"));
		assertEquals("r01 r02 r03 r04", reviewIds(metas));
		assertEquals("Nice filters.", metas.get(2).getContent());

		metas = metas(post(new ListReviewsListServlet(), "/listOfReviews.jsp", "productRankingValue", PRODUCT));
		assertEquals("r01 r02 r04 r05", reviewIds(metas));

		metas = metas(post(new ListReviewsListServlet(), "/listOfReviews.jsp", "reviewRankingValue", "r03"));
		assertEquals("r03", reviewIds(metas));
		assertEquals("Nice photos", metas.get(0).getTitle());
	}

	@Test
	public void filtersIgnoreTheEmptyFields() throws Exception {
		// The empty appId and date add no condition, so only userId narrows the list.
		List<Meta> metas = metas(post(new ListOfReviewsByFiltersServlet(), "/listOfReviews.jsp", "userId", "u1001", "appId", "", "date", ""));
		assertEquals("r01 r02 r03 r04", reviewIds(metas));
		assertEquals("Slower now", metas.get(1).getTitle());

		// With all three fields set, only r04 remains.
		metas = metas(post(new ListOfReviewsByFiltersServlet(), "/listOfReviews.jsp", "userId", "u1001", "appId", PRODUCT, "date", "Jan 09, 2017"));
		assertEquals("r04", reviewIds(metas));
	}

	@Test
	public void ratingOfTheProductMonthByMonth() throws Exception {
		// marcar[] carries the selected review id, returned alone as reviewSelectedByUser beside
		// all the product's reviews.
		MockHttpServletRequest request = post(new RatingProductServlet(), "/ratingProduct.jsp", "marcar[]", "r01");
		assertEquals("r01", reviewIds((List<Meta>) request.getAttribute("reviewSelectedByUser")));
		assertEquals("r01 r02 r04 r05", reviewIds(metas(request)));
		// Ratings 5 and 3 in March, 2 in the next month and 1 in January 2017 give (5 + 3 + 2 + 1)
		// / 4 = 2.75, kept as a two-decimal string.
		assertEquals("2.75", request.getAttribute("productAverageRating"));
		List<Year> years = years(request);
		assertEquals("2016", years.get(0).getYear());
		Month march = years.get(0).getListMonths().get(0);
		assertEquals("Mar", march.getMonth());
		assertEquals(2, march.getNumberOfReviews());
		assertEquals(4.0, march.getAverageRating(), 0.001);
		assertEquals(1, march.getTotalRatings5());
		assertEquals(1, march.getTotalRatings3());
		assertEquals(2.0, years.get(0).getListMonths().get(1).getAverageRating(), 0.001);
		//January opens 2017 with its only review, of 1 star
		assertEquals("2017", years.get(1).getYear());
		assertEquals(1.0, years.get(1).getListMonths().get(0).getAverageRating(), 0.001);
	}

	@Test
	public void ratingOfTheUserMonthByMonth() throws Exception {
		MockHttpServletRequest request = post(new RatingUserServlet(), "/ratingUser.jsp", "marcar[]", "r03");
		assertEquals("r01 r02 r03 r04", reviewIds(metas(request)));
		// Ratings averaging 4 over March's two reviews, 4 in the next month and 1 in January give
		// (8 + 4 + 1) / 4 = 3.25.
		assertEquals("3.25", request.getAttribute("userAverageRating"));
		List<Year> years = years(request);
		assertEquals(2, years.get(0).getListMonths().size());
		assertEquals(4.0, years.get(0).getListMonths().get(0).getAverageRating(), 0.001);
		assertEquals(1, years.get(0).getListMonths().get(1).getTotalRatings4());
		//January opens 2017 with its only review, of 1 star
		assertEquals("2017", years.get(1).getYear());
		assertEquals(1.0, years.get(1).getListMonths().get(0).getAverageRating(), 0.001);
	}

	@Test
	public void aReviewWithoutDateCountsInTheAverageButInNoMonth() throws Exception {
		MockHttpServletRequest request = post(new RatingUserServlet(), "/ratingUser.jsp", "marcar[]", "r06");
		// The average is a string with two decimals even when it is whole.
		assertEquals("4.00", request.getAttribute("userAverageRating"));
		assertEquals(0, years(request).size());
	}

	private String yearsAndAverage(MockHttpServletRequest request) {
		// String concatenation turns an attribute the servlet did not set into the text null, so
		// both averages can be joined whichever servlet ran; each year then adds year:number of
		// months.
		StringBuilder summary = new StringBuilder("" + request.getAttribute("productAverageRating") + request.getAttribute("userAverageRating"));
		for (Year year : years(request)) {
			summary.append(' ').append(year.getYear()).append(':').append(year.getListMonths().size());
		}
		return summary.toString();
	}

	/*The one instance of each servlet serves requests for r01 (two years) and r07 (one month) at the same time*/
	@Test
	public void concurrentRequestsKeepTheirOwnYears() throws Exception {
		// Servlets and views are paired by index.
		HttpServlet[] servlets = {new RatingProductServlet(), new RatingUserServlet(), new TemporalBehaviorProductServlet(), new TemporalBehaviorUserServlet()};
		String[] views = {"/ratingProduct.jsp", "/ratingUser.jsp", "/temporalBehaviorProduct.jsp", "/temporalBehaviorUser.jsp"};
		for (int s = 0; s < servlets.length; s++) {
			final HttpServlet servlet = servlets[s];
			final String view = views[s];
			// The expected summaries come from single-threaded requests made before any thread
			// starts.
			final String[] expected = {yearsAndAverage(post(servlet, view, "marcar[]", "r01")), yearsAndAverage(post(servlet, view, "marcar[]", "r07"))};
			final AtomicInteger wrong = new AtomicInteger();
			// Even threads ask for r01 and odd ones for r07, four threads each, so each servlet
			// serves 800 requests.
			Thread[] threads = new Thread[8];
			for (int t = 0; t < threads.length; t++) {
				final int review = t % 2;
				threads[t] = new Thread(() -> {
					for (int i = 0; i < 100; i++) {
						try {
							if (!expected[review].equals(yearsAndAverage(post(servlet, view, "marcar[]", review == 0 ? "r01" : "r07")))) {
								wrong.incrementAndGet();
							}
						} catch (Exception | AssertionError e) {
							wrong.incrementAndGet();
						}
					}
				});
				threads[t].start();
			}
			// Joining every thread before reading the count makes sure all 800 results are in.
			for (Thread thread : threads) {
				thread.join();
			}
			// The message names the servlet whose requests went wrong.
			assertEquals(servlet.getClass().getSimpleName(), 0, wrong.get());
		}
	}

	@Test
	public void temporalBehaviorOfTheProductAndOfTheUser() throws Exception {
		List<Year> years = years(post(new TemporalBehaviorProductServlet(), "/temporalBehaviorProduct.jsp", "marcar[]", "r01"));
		// The first month of 2016 holds r01 and r02, printed in the list's toString form.
		assertEquals("[r01, r02]", years.get(0).getListMonths().get(0).getListReviewIds().toString());
		assertEquals("Jul", years.get(0).getListMonths().get(1).getMonth());
		assertEquals("[r04]", years.get(1).getListMonths().get(0).getListReviewIds().toString());

		// The user's own timeline, also chosen by r01, splits 2016 into a month of two reviews and
		// one holding r03.
		years = years(post(new TemporalBehaviorUserServlet(), "/temporalBehaviorUser.jsp", "marcar[]", "r01"));
		assertEquals(2, years.get(0).getListMonths().get(0).getNumberOfReviews());
		assertEquals("[r03]", years.get(0).getListMonths().get(1).getListReviewIds().toString());
		assertEquals("Jan", years.get(1).getListMonths().get(0).getMonth());
	}

	@Test
	public void textSimilarityToAllReviewsToTheProductsAndToTheUsers() throws Exception {
		List<Meta> metas = metas(post(new TextAllServlet(), "/text.jsp", "marcar[]", "r01"));
		// r01 is compared with all 14 reviews, and the first entry agrees in every position.
		assertEquals(14, metas.size());
		assertEquals(100, metas.get(0).getSimilarity(), 0.001);
		//"Works well and syncs fast." beside "Works well but syncs slowly since the update." agree in 18 of 45 positions
		assertEquals(40, metas.get(1).getSimilarity(), 0.001);

		metas = metas(post(new TextProductServlet(), "/text.jsp", "marcar[]", "r01"));
		// Only the product's four reviews are compared, in the order its review list gives them.
		assertEquals("r01 r02 r04 r05", reviewIds(metas));
		assertEquals(40, metas.get(1).getSimilarity(), 0.001);

		metas = metas(post(new TextUserServlet(), "/text.jsp", "marcar[]", "r01"));
		// Only the user's four reviews are compared, again led by a full match.
		assertEquals("r01 r02 r03 r04", reviewIds(metas));
		assertEquals(100, metas.get(0).getSimilarity(), 0.001);
	}
}
