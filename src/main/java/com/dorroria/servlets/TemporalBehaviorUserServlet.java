package com.dorroria.servlets;

import com.dorroria.model.Meta;
import com.dorroria.model.Month;
import com.dorroria.model.Year;
import com.dorroria.service.ReviewSearchService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(value = "/temporalBehaviorUser")
public class TemporalBehaviorUserServlet extends HttpServlet
{
	private static final long serialVersionUID = -7060758261496829905L;

	/**
	 * Builds per-year, per-month review counts and review ids for the user. No ratings are used.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{

		ReviewSearchService reviewSearchService = new ReviewSearchService();
		request.setAttribute("reviewSelectedByUser",
				reviewSearchService.searchOneReview(request, response, "SPECIFICREVIEW")); //searching for the specific meta

		//searching for all metadata from the selected user
		List<Meta> listUserMetas = reviewSearchService.searchListOfReviews(request, response,
				"SPECIFICPARAMETER", "userId");

		//searching through all the metas from the selected user and the months where it had at least one review
		List<Year> listYears = new ArrayList<Year>();
		for (Meta meta : listUserMetas)
		{
			// Metas with an empty date are not counted in any month.
			if (!"".equals(meta.getDate()))
			{
				// The date is split on single spaces. Token 2 is the year key and token 0 the
				// month key, so fewer than three tokens throws ArrayIndexOutOfBoundsException.
				String[] dateParts = meta.getDate().split(" ");
				if (!listYearsContains(listYears, dateParts[2]))
				{
					Year year = new Year(dateParts[2]);
					// A new Month records this review's id. Its starting count comes from the
					// Month constructor.
					Month month = new Month(dateParts[0], meta.getReviewId());
					year.getListMonths().add(month);
					listYears.add(year);
				} else
				{
					for (Year year : listYears)
					{
						// Only the year whose string equals token 2 is updated.
						if (year.getYear().equals(dateParts[2]))
						{
							//tests if the current year has the current day month
							if (!listMonthsContains(year.getListMonths(), dateParts[0]))
							{
								Month newMonth = new Month(dateParts[0], meta.getReviewId());
								year.getListMonths().add(newMonth);
							} else
							{ //when the month is already on the list, set +1 to the counter
								for (Month month : year.getListMonths())
								{
									if (month.getMonth().equals(dateParts[0]))
									{
										// Count and review-id list grow together for each further
										// review in the same month.
										month.setNumberOfReviews(month.getNumberOfReviews() + 1);
										month.getListReviewIds().add(meta.getReviewId());

									}
								}
							}
						}
					}
				}

			}
		}

		//sending results to the .jsp page
		request.setAttribute("listYearsMonths", listYears);
		request.setAttribute("metas", listUserMetas);
		RequestDispatcher rd = getServletContext().getRequestDispatcher("/temporalBehaviorUser.jsp");
		rd.forward(request, response);

	}

	/**
	 * A linear scan by string equality. Years are kept in first-seen order.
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

	/**
	 * A linear scan by string equality within one year's months.
	 */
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

}
