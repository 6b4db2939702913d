/*
 * Wraps SqliteToolsConfig queries for registration, login and activation checks. An activation
 * code is valid only when it equals the string from GetZCMCreate.GetMMCZQuery. Login and the
 * activation check succeed only when a returned row's first ";;"-separated field is such a code.
 * Passwords are hashed with DecEncTools.md5Encrypt before being stored or compared.
 */
package tools;

import SqlConfig.SqliteToolsConfig;

import java.util.List;

public class getUserManager {
	SqliteToolsConfig stc=new SqliteToolsConfig();
	//判断数据库中是否有同名用户
	public boolean Is_User(String username)
	{
		List<String> list_users=stc.exe_user_elect(username);
		// Returns true when no row matches, meaning the name is free to register.
		if(list_users.size()==0 || list_users.isEmpty())
		{
			return true;
		}
		return false;
	}
	
	//判断激活码的有效性
	public boolean Is_ActionNums(String actionnum){
		String anum=GetZCMCreate.GetMMCZQuery();
		if(anum.equals(actionnum))
		{
			return true;
		}
		return false;
	}
	
	//判断是否已激活
	public boolean is_ActionFlag()
	{
		List<String> list_users=stc.exe_IsAction_Select();
		if(list_users.size()==0 || list_users.isEmpty())
		{
			return false;
		}else
		{
			for (int i = 0; i < list_users.size(); i++)
			{
				// Each row holds ";;"-joined fields with the activation code first, and the loop
				// returns on the first row whose code is currently valid.
				String[] strs = list_users.get(i).split(";;");
				if(Is_ActionNums(strs[0]))
				{
				return true;
				}
			}
		}
		return false;
	}
	
	//注册函数
	public boolean Regis_user(String username,String password,String PhoneNum,String regnums)
	{
		//判断用户名是否存在，当返回true的时候表示不存在相同的用户名
		if(Is_User(username))
		{
			//注册前先把密码加密
			String password_enc=DecEncTools.md5Encrypt(password);
			//判断激活码是否有效
			if(Is_ActionNums(regnums))
			{
				// This write runs only when the name is free and the code matches; otherwise
				// nothing is stored and false is returned.
				stc.exe_regis_Updates(username, password_enc, PhoneNum, regnums);
				return true;
			}
		}
		return false;   
	}

	public void user_test1(String testss)
	{
		stc.update_UserRegisnum(testss);
	}
	//登录函数验证用户名与密码
	public boolean user_Login(String username,String password)
	{
		//登录前先把密码加密
		String password_enc=DecEncTools.md5Encrypt(password);
		List<String> list_users=stc.exe_user_elect(username,password_enc);
		if(list_users.size()==0 || list_users.isEmpty())
		{
			return false;
		}else
		{
			for (int i = 0; i < list_users.size(); i++) {
				String[] strs = list_users.get(i).split(";;");
				if(Is_ActionNums(strs[0])){
			    return true;
				}
		    }
		}
		return false;
	}
	
	public String zcm_nums(){
		return GetZCMCreate.CreateXlh();
	}

}
