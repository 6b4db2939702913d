/*
 * Callback contract: given a JDBC ResultSet, extractData builds a T.
 */
package SqlConfig;

import java.sql.ResultSet;

public interface ResultSetExtractor<T> {
    T extractData(ResultSet rs);
}
