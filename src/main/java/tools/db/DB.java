/*
 * Opens one JDBC connection through DriverManager using "proxool." plus the given string as the
 * URL, and lets the caller fetch and close it.
 */
package tools.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DB {
	Connection ivConn = null;
	
	public DB(String inProperties) throws Exception {
		try {
			ivConn = DriverManager.getConnection("proxool." + inProperties );
		} catch (SQLException e) {
			// Only the message survives; the SQLException's cause and SQL state are dropped.
			throw new Exception(e.getMessage());
		}
	}
	
	public Connection getConn() {
		return ivConn;
	}
	
	public void close() {
		if ( ivConn != null ) {
			try { ivConn.close(); } catch( Exception e ) {}
		}
	}
}
