<%@ page contentType="text/html; charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Review analysis</title></head>
<body>
<h1>Review analysis</h1>
<h2>Rankings</h2>
<form method="post" action="listUserRanking"><button>Users with the most reviews</button></form>
<form method="post" action="listProductRanking"><button>Products with the most reviews</button></form>
<form method="post" action="listReviewRanking"><button>Reviews</button></form>
<h2>Reviews by filters</h2>
<form method="post" action="listOfReviewsByFilters">
	User id <input name="userId">
	App id <input name="appId">
	Date <input name="date" placeholder="Mar 05, 2016">
	<button>Search</button>
</form>
</body>
</html>
