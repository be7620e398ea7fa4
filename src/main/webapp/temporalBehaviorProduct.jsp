<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Temporal behaviour of the product</title></head>
<body>
<h1>Temporal behaviour of the review's product</h1>
<c:set var="reviews" value="${reviewSelectedByUser}"/>
<%@ include file="/WEB-INF/jspf/reviews.jspf" %>
<h2>Month by month</h2>
<%@ include file="/WEB-INF/jspf/temporalMonths.jspf" %>
<h2>The product's reviews</h2>
<c:set var="reviews" value="${metas}"/>
<%@ include file="/WEB-INF/jspf/reviews.jspf" %>
</body>
</html>
