<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map,tools.tab.Page,tools.other.Null2Obj" %>
<%
	Page thePage = new Page ("index.jsp", "backend", "SELECT ID, NAME FROM EXAMPLE ORDER BY ID", 10,
			new Null2Obj().getInt (request.getParameter ("p"), 1));
%>
<html>
<body>
<table>
<% for (Map theRow : thePage.getRs()) { %>
<tr><td><%= theRow.get ("ID") %></td><td><%= theRow.get ("NAME") %></td></tr>
<% } %>
</table>
<%= thePage.getHTML() %>
</body>
</html>
