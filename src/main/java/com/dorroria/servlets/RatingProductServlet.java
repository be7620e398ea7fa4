/*
 * Builds a product's rating history for ratingProduct.jsp: it loads the selected review, then
 * every Meta for its product, and groups them into Year objects holding Month objects keyed by the
 * date's first and third space-separated tokens. Each month keeps a running sum of stars, its
 * ratings, its review ids and a review count, and after grouping the servlet averages all stars
 * and forwards years, metas and the formatted average.
 */
package com.dorroria.servlets;

import com.dorroria.model.Meta;
import com.dorroria.model.Month;
import com.dorroria.model.Year;
import com.dorroria.service.ReviewSearchService;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(value = "/ratingProduct")
public class RatingProductServlet extends HttpServlet
{
	private static final long serialVersionUID = -7060758261496829905L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{

		ReviewSearchService reviewSearchService = new ReviewSearchService();
		// Two searches run on the same request: one for the chosen review, one with "appId" as the
		// parameter to gather every Meta of that product.
		request.setAttribute("reviewSelectedByUser",
				reviewSearchService.searchOneReview(request, response, "SPECIFICREVIEW")); //searching for the specific review data

		//searching for all metadata from the selected review product
		List<Meta> listProductMetas = reviewSearchService.searchListOfReviews(request, response,
				"SPECIFICPARAMETER", "appId");

		//searching through all the metas from the selected product and the months where it had at least one review
		List<Year> listYears = new ArrayList<Year>(); //structure to store the behavior of a product rating
		// Metas are grouped in list order, so years and months appear in order of first
		// occurrence, not sorted.
		for (Meta meta : listProductMetas)
		{
			// Metas with an empty date are left out of the grouping but still count in the overall
			// average below.
			if (!"".equals(meta.getDate()))
			{
				// For tokens t0 t1 t2, t0 names the month and t2 the year; a date with fewer than
				// three tokens makes dateParts[2] throw ArrayIndexOutOfBoundsException.
				String[] dateParts = meta.getDate().split(" ");
				// A year not seen yet gets a new Year holding one Month seeded with this meta's
				// stars.
				if (!listYearsContains(listYears, dateParts[2]))
				{
					Year year = new Year(dateParts[2]);
					Month month = new Month(dateParts[0], meta.getReviewId());
					// Float.parseFloat throws NumberFormatException if stars is not numeric, which
					// ends the request.
					month.setRatingMonthly(Float.parseFloat(meta.getStars()));
					month.calculateAverageRating();
					year.getListMonths().add(month);
					month.addRating(meta.getStars());
					listYears.add(year);
				} else
				{
					// Only the Year whose label equals t2 is changed; the others are skipped.
					for (Year year : listYears)
					{
						if (year.getYear().equals(dateParts[2]))
						{ // if the current year is already on the list
							// Month lookup is by exact string, so the same month spelled
							// differently forms a separate entry.
							if (!listMonthsContains(year.getListMonths(), dateParts[0]))
							{
								Month newMonth = new Month(dateParts[0], meta.getReviewId());
								newMonth.setRatingMonthly(
										newMonth.getRatingMonthly() + Float.parseFloat(meta.getStars()));
								newMonth.calculateAverageRating();
								newMonth.addRating(meta.getStars());
								year.getListMonths().add(newMonth);
							} else
							{ //when the month is already on the list, set +1 to the counter
								for (Month month : year.getListMonths())
								{
									if (month.getMonth().equals(dateParts[0]))
									{
										// Only repeat months are counted up here, with the stars
										// added to the running sum before the month average is
										// recalculated.
										month.setNumberOfReviews(month.getNumberOfReviews() + 1);
										month.setRatingMonthly(
												month.getRatingMonthly() + Float.parseFloat(meta.getStars()));
										month.calculateAverageRating();
										month.addRating(meta.getStars());
										month.getListReviewIds().add(meta.getReviewId());
									}
								}
							}
						}
					}
				}

			}
		}

		//calculating the product average rating
		float productAverageRating = calculateAverageRating(listProductMetas);

		// Pattern "0.00" always keeps two decimals: stars 4, 5 and 3 sum to 12, and 12 / 3 = 4.0
		// is shown as "4.00".
		DecimalFormat df = new DecimalFormat("0.00");

		//sending results to the .jsp page
		request.setAttribute("listYearsMonths", listYears);
		request.setAttribute("metas", listProductMetas);
		request.setAttribute("productAverageRating", df.format(productAverageRating));
		RequestDispatcher rd = getServletContext().getRequestDispatcher("/ratingProduct.jsp");
		rd.forward(request, response);

	}

	/**
	 * Linear scan; returns true on the first Year whose label equals the given string.
	 */
	private boolean listYearsContains(List<Year> listYears, String year)
	{
		for (Year yearOnList : listYears)
		{
			if (yearOnList.getYear().equals(year))
			{
				return true;
			}
		}
		return false;
	}

	private boolean listMonthsContains(List<Month> listMonths, String month)
	{
		for (Month monthOnList : listMonths)
		{
			if (monthOnList.getMonth().equals(month))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Sums the parsed stars of all metas and divides by their count, so each review weighs equally
	 * whatever its month.
	 */
	private float calculateAverageRating(List<Meta> listProductMetas)
	{
		float acum = 0;
		for(Meta meta: listProductMetas){
			acum += Float.parseFloat(meta.getStars());
		}
		return acum/listProductMetas.size();
	}

}
