/*
 * Runs one query on a connection supplied by the caller and copies every row into its own HashMap
 * before the statement closes, so the returned maps stay usable after the result set is gone.
 */
package idv.mark;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 執行SQL並將結果轉為Map陣列，每筆一個Map，以欄位標籤為key
 * 連線由呼叫者關閉
 */
public class Table {
	private Connection ivConn = null;
	
	public Table (Connection inConn) {
		ivConn = inConn;
	}
	
	public Map[] buildMaps (String inSql) throws SQLException {
		List<Map<String, Object>> theRows = new ArrayList<Map<String, Object>>();
		Statement theStmt = ivConn.createStatement();
		try {
			ResultSet theRs = theStmt.executeQuery (inSql);
			ResultSetMetaData theMeta = theRs.getMetaData();
			while (theRs.next()) {
				Map<String, Object> theRow = new HashMap<String, Object>();
				// JDBC columns are 1-based. When two columns share a label, the later column's
				// value overwrites the earlier one.
				for (int i = 1; i <= theMeta.getColumnCount(); i++)
					theRow.put (theMeta.getColumnLabel (i), theRs.getObject (i));
				theRows.add (theRow);
			}
		} finally {
			// Closing the statement also closes its result set, which is why rows are copied out
			// first. The connection stays open.
			theStmt.close();
		}
		// A query that returns no rows gives a zero-length array, not null.
		return theRows.toArray (new Map[theRows.size()]);
	}
}
