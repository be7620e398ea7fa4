<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Users ranking</title></head>
<body>
<h1>Users with the most reviews</h1>
<table border="1">
	<tr><th>User</th><th>Reviews</th><th></th></tr>
	<c:forEach items="${metas}" var="mapped">
	<tr>
		<td>${mapped.id}</td>
		<td>${mapped.count}</td>
		<td><form method="post" action="listOfReviews"><button name="userRankingValue" value="${mapped.id}">Reviews</button></form></td>
	</tr>
	</c:forEach>
</table>
</body>
</html>
