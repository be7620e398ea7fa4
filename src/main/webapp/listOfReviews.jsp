<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Reviews</title></head>
<body>
<h1>Reviews</h1>
<form method="post">
<table border="1">
	<tr><th></th><th>User</th><th>App</th><th>Date</th><th>Stars</th><th>Title</th><th>Text</th></tr>
	<c:forEach items="${metas}" var="meta">
	<tr>
		<td><input type="checkbox" name="marcar[]" value="${meta.reviewId}"></td>
		<td>${meta.username}</td>
		<td>${meta.appId}</td>
		<td>${meta.date}</td>
		<td>${meta.stars}</td>
		<td>${meta.title}</td>
		<td>${meta.content}</td>
	</tr>
	</c:forEach>
</table>
<p>For the checked review:
	<button formaction="ratingProduct">Rating of its product</button>
	<button formaction="ratingUser">Rating of its user</button>
	<button formaction="temporalBehaviorProduct">Temporal behaviour of its product</button>
	<button formaction="temporalBehaviorUser">Temporal behaviour of its user</button>
	<button formaction="textAll">Text similarity to all reviews</button>
	<button formaction="textProduct">Text similarity to its product's reviews</button>
	<button formaction="textUser">Text similarity to its user's reviews</button>
</p>
</form>
</body>
</html>
