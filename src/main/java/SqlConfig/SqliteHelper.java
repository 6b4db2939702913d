/*
 * Keeps one JDBC connection to a SQLite file and runs raw SQL through it. Updates return a row
 * count, and queries return one mapped object per row. The connection opens in the constructor and
 * stays open until destroyed is called.
 */
package SqlConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * sqlite数据库操作类,打开指定的数据库文件并执行给定的SQL
 */
public class SqliteHelper {

    private Connection connection;

    public SqliteHelper(String dbFile) throws ClassNotFoundException, SQLException {
        // Loads the SQLite driver class so DriverManager can resolve the jdbc:sqlite: URL; a
        // missing driver surfaces as ClassNotFoundException.
        Class.forName("org.sqlite.JDBC");
        connection = DriverManager.getConnection("jdbc:sqlite:" + dbFile);
    }

    // 执行增删改及建表语句
    public int executeUpdate(String sql) throws SQLException, ClassNotFoundException {
        try (Statement statement = connection.createStatement()) {
            return statement.executeUpdate(sql);
        }
    }

    // 执行查询,每一行交给rm映射,无结果时返回空列表
    public <T> List<T> executeQuery(String sql, RowMapper<T> rm) throws SQLException, ClassNotFoundException {
        List<T> rsList = new ArrayList<T>();
        try (Statement statement = connection.createStatement(); ResultSet rs = statement.executeQuery(sql)) {
            // The row number passed to the mapper is zero-based, so the first row gets 0.
            int index = 0;
            while (rs.next()) {
                rsList.add(rm.mapRow(rs, index++));
            }
        }
        return rsList;
    }

    // 关闭数据库连接
    public void destroyed() {
        try {
            if (connection != null) {
                connection.close();
                // Setting the field to null makes a second destroyed call do nothing.
                connection = null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
