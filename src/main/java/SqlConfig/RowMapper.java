/*
 * Callback taking a ResultSet plus int index, returning T.
 */
package SqlConfig;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface RowMapper<T> {
    // 将结果集的当前行映射为一个对象
    T mapRow(ResultSet rs, int index) throws SQLException;
}
