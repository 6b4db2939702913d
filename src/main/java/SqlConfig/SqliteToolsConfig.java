/*
 * Stores user registrations and grouped file-path records in the toolsconfigs.db database through
 * a SqliteHelper opened in the constructor. Every public method except executeISSelect and
 * destroyed first runs the matching create-table-if-not-exists statement, so the table exists
 * before the insert, update, delete or select that follows. Values are spliced into the SQL text
 * after escape doubles their single quotes, and query rows are flattened into strings joined with
 * ";;". Checked exceptions are printed and swallowed, so the queries then return null; destroyed
 * forwards to the helper's own destroyed method.
 */
package SqlConfig;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class SqliteToolsConfig {

    private SqliteHelper h;
    /**
     * id autoincrements and createtime defaults to local time through datetime('now','localtime');
     * every other column is text. SQLite column names are case-insensitive, so the isvip used in
     * inserts and reads matches Isvip here.
     */
    private String sql_User="create table If Not Exists UserLogin(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,UseName varchar(50),PassWuud varchar(500),regisNum varchar(600),PhoneNum varchar(500),EmailZc varchar(500),createtime TIMESTAMP default (datetime('now', 'localtime')),Isvip varchar(50),SessionId varchar(50),verssion varchar(50),qita varchar(100) );";
    /**
     * There is no key or unique constraint, so the same filepaths value can be inserted more than
     * once.
     */
    private String sql_Tools="create table If Not Exists TFileCofnig(groupname varchar(50),filepaths varchar(500),fileanme varchar(300));";
    public SqliteToolsConfig(){

        try {
            // If opening fails, the exception is only printed and the field stays null.
            h = new SqliteHelper("toolsconfigs.db");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // 单引号加倍，使值只能留在SQL字符串字面量内
    private static String escape(String value){
        // A null value passes through, and string concatenation then writes 'null' between the
        // quotes, so the text null is stored rather than SQL NULL.
        return value==null?null:value.replace("'","''");
    }

    /**
     * @description: 注册用户信息手机号登录
     * @param: username
     * @param: password
     * @param: phonenum
     * @return: void
    */
    public void exe_regis_Updates(String username,String password,String phonenum){
        try {
            // Creating the table first lets the insert work on a fresh database file.
            h.executeUpdate(sql_User);
            // isvip is fixed to '0' and verssion to '1.0.1'; a name such as O'Brien reaches SQL as
            // 'O''Brien'.
            h.executeUpdate("insert into UserLogin(UseName,PassWuud,PhoneNum,isvip,verssion) values('"+escape(username)+"','"+escape(password)+"','"+escape(phonenum)+"','0','1.0.1');");
            System.out.println(username+"sql插入执行成功!!!!");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * @description: 注册用户信息邮箱登录
     * @param: username
     * @param: password
     * @param: phonenum
     * @param: emailzc
     * @return: void
    */
    public void exe_regis_Updates_email(String username,String password,String phonenum,String emailzc){
        try {
            h.executeUpdate(sql_User);
            h.executeUpdate("insert into UserLogin(UseName,PassWuud,PhoneNum,EmailZc,isvip,verssion) values('"+escape(username)+"','"+escape(password)+"','"+escape(phonenum)+"','"+escape(emailzc)+"','0','1.0.1');");
            System.out.println(username+"sql插入执行成功!!!!");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * @description: 注册用户信息
     * @param: username
     * @param: password
     * @param: phonenum
     * @param: regisnum
     * @return: void
    */
    public void exe_regis_Updates(String username,String password,String phonenum,String regisnum){
        try {
            h.executeUpdate(sql_User);
            // This overload stores regisNum but not verssion, so verssion stays NULL for these
            // rows.
            h.executeUpdate("insert into UserLogin(UseName,PassWuud,PhoneNum,regisNum,isvip) values('"+escape(username)+"','"+escape(password)+"','"+escape(phonenum)+"','"+escape(regisnum)+"','0');");
            System.out.println(username+"sql插入执行成功!!!!");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * @description: 按用户名和密码查询用户注册信息
     * @param: username
     * @param: password
     * @return: java.util.List<java.lang.String>
     */
    public List<String> exe_user_elect(String username,String password){
        List<String> sList=null;
        try {
            h.executeUpdate(sql_User);
            // Name and password must both match exactly; each row becomes "regisNum;;isvip", e.g.
            // "null;;0" for a row inserted without a regisNum, because getString returns null for
            // NULL.
            sList=h.executeQuery("select * from UserLogin where UseName='"+escape(username)+"' and PassWuud='"+escape(password)+"'",new RowMapper<String>() {
                @Override
                public String mapRow(ResultSet rs, int index) throws SQLException {
                    String strs=rs.getString("regisNum")+";;"+rs.getString("isvip");
                    return strs;
                }
            });
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return sList;
    }
    public void update_UserRegisnum(String regisNum){
        try {
            h.executeUpdate(sql_User);
            // There is no where clause, so every row in UserLogin gets the same regisNum.
            h.executeUpdate("update UserLogin set regisNum='"+escape(regisNum)+"';");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * @description: 按用户名查询用户注册信息
     * @param: username
     * @return: java.util.List<java.lang.String>
     */
    public List<String> exe_user_elect(String username){
        List<String> sList=null;
        try {
            h.executeUpdate(sql_User);
            // Matches on name only and puts the stored password first:
            // "PassWuud;;regisNum;;isvip".
            sList=h.executeQuery("select * from UserLogin where UseName='"+escape(username)+"'",new RowMapper<String>() {
                @Override
                public String mapRow(ResultSet rs, int index) throws SQLException {
                    String strs=rs.getString("PassWuud")+";;"+rs.getString("regisNum")+";;"+rs.getString("isvip");
                    return strs;
                }
            });
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return sList;
    }
    /**
     * @description: 查询用户注册信息
     * @return: java.util.List<java.lang.String>
     */
    public List<String> exe_IsAction_Select(){
        List<String> sList=null;
        try {
            h.executeUpdate(sql_User);
            // Reads all rows, with no filter, in the "regisNum;;isvip" form.
            sList=h.executeQuery("select * from UserLogin",new RowMapper<String>() {
                @Override
                public String mapRow(ResultSet rs, int index) throws SQLException {
                    String strs=rs.getString("regisNum")+";;"+rs.getString("isvip");
                    return strs;
                }
            });
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return sList;
    }
    /**
     * @description: 插入操作
     * @param: groupname
     * @param: filepath
     * @param: filename
     * @return: void
     */
    public void executeUpdates(String groupname,String filepath,String filename){


        try {
            h.executeUpdate(sql_Tools);
            h.executeUpdate("insert into TFileCofnig(groupname,filepaths,fileanme) values('"+escape(groupname)+"','"+escape(filepath)+"','"+escape(filename)+"');");
            System.out.println(filepath+"用户注册成功!!!!");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * @description: 查询操作
     * @return: java.util.List<java.lang.String>
     */
    public List<String> executeSelect (){
        List<String> sList=null;
        try {
            h.executeUpdate(sql_Tools);
            // Each row is reduced to "groupname;;filepaths".
            sList=h.executeQuery("select * from TFileCofnig",new RowMapper<String>() {
                @Override
                public String mapRow(ResultSet rs, int index) throws SQLException {
                    String strs=rs.getString("groupname")+";;"+rs.getString("filepaths");
                    return strs;
                }
            });
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return sList;
    }

    /**
     * @description: 查询指定路径文件是否已存在
     * @param: filepaths
     * @return: java.lang.Boolean
     */
    public Boolean executeISSelect (String filepaths){
        List<String> sList=null;
        try {
            // The create statement is not run here, so on a new database file the missing table
            // raises SQLException, which is caught below.
            sList=h.executeQuery("select * from TFileCofnig",new RowMapper<String>() {
                @Override
                public String mapRow(ResultSet rs, int index) throws SQLException {
                    String strs=rs.getString("filepaths");
                    return strs;
                }
            });
            // Linear scan that prints each stored path and compares it with equals, so matching is
            // exact and case-sensitive.
            if(!sList.isEmpty()){
                for (int i=0;i<sList.size();i++){
                    System.out.println(sList.get(i));
                    if(filepaths.equals(sList.get(i))){
                       return true;
                    }
                }
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // A failed lookup returns true, the same answer as a path that was found.
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }
    /**
     * @description: 删除指定数据操作
     * @param: filepath
     * @return: void
     */
    public void executeDelete (String filepath){
        try {
            h.executeUpdate(sql_Tools);
            // Removes every row with exactly this path, duplicates included.
            h.executeUpdate("delete from TFileCofnig  where filepaths='"+escape(filepath)+"';");
            System.out.println(filepath+"删除成功!!!!");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * @description: 清空数据表
     * @return: void
     */
    public void executeDeleteAll (){
        try {
            h.executeUpdate(sql_Tools);
            // Empties TFileCofnig only; UserLogin is left untouched.
            h.executeUpdate("delete from TFileCofnig ;");
            System.out.println("数据库清空成功!!!!");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * @description: 关闭数据库对象
     * @return: void
     */
    public void destroyed(){
        h.destroyed();
    }
}
