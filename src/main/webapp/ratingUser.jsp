<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Rating of the user</title></head>
<body>
<h1>Rating of the review's user</h1>
<c:set var="reviews" value="${reviewSelectedByUser}"/>
<%@ include file="/WEB-INF/jspf/reviews.jspf" %>
<p>Average rating of the user: ${userAverageRating}</p>
<h2>Month by month</h2>
<%@ include file="/WEB-INF/jspf/ratingMonths.jspf" %>
<h2>The user's reviews</h2>
<c:set var="reviews" value="${metas}"/>
<%@ include file="/WEB-INF/jspf/reviews.jspf" %>
</body>
</html>
