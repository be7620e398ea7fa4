<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Text similarity</title></head>
<body>
<h1>Text similarity</h1>
<c:set var="reviews" value="${reviewSelectedByUser}"/>
<%@ include file="/WEB-INF/jspf/reviews.jspf" %>
<h2>Similarity of its text to each review (Hamming distance)</h2>
<table border="1">
	<tr><th>Review</th><th>User</th><th>App</th><th>Text</th><th>Similarity (%)</th></tr>
	<c:forEach items="${metas}" var="meta">
	<tr>
		<td>${meta.reviewId}</td>
		<td>${meta.username}</td>
		<td>${meta.appId}</td>
		<td>${meta.content}</td>
		<td>${meta.similarity}</td>
	</tr>
	</c:forEach>
</table>
</body>
</html>
