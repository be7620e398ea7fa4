<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Reviews</title></head>
<body>
<h1>Reviews</h1>
<table border="1">
	<tr><th>Review</th><th>User</th><th>App</th><th>Stars</th><th>Title</th><th></th></tr>
	<c:forEach items="${metas}" var="meta">
	<tr>
		<td>${meta.reviewId}</td>
		<td>${meta.username}</td>
		<td>${meta.appId}</td>
		<td>${meta.stars}</td>
		<td>${meta.title}</td>
		<td><form method="post" action="listOfReviews"><button name="reviewRankingValue" value="${meta.reviewId}">Review</button></form></td>
	</tr>
	</c:forEach>
</table>
</body>
</html>
