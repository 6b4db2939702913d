/*
 * Checks the non-GUI pieces against a temporary INI file and against the SQLite database that
 * Gui.freshDb resets. It covers ReadConfig section reads and value lookups, including on a missing
 * file, and SqliteToolsConfig file rows and user registration rows with their stored columns. It
 * also covers registration-code stability and the MD5 request signature. Each database test opens
 * its own SqliteToolsConfig and ends with destroyed().
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import SqlConfig.SqliteHelper;
import SqlConfig.SqliteToolsConfig;

import config.ReadConfig;

import guitest.Gui;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeMap;

import org.junit.Test;

public class RulesTest {

    @Test
    public void readConfigWritesAndReadsBackInOrder() throws Exception {
        // A fresh temporary file starts empty, so only the three writes below shape what is read
        // back.
        File ini = File.createTempFile("myconfig", ".ini");
        ini.deleteOnExit();
        String path = ini.getPath();
        ReadConfig rc = new ReadConfig();
        rc.Write_config(path, "applicationgroup", "a", "常用工具");
        rc.Write_config(path, "applicationgroup", "b", "测试工具");
        rc.Write_config(path, "other", "c", "x");
        // Values of one section come back comma-joined in write order, and the "other" section's
        // value is left out.
        assertEquals("常用工具,测试工具", rc.ReadConfig_allvalues(path, "applicationgroup"));
        // RConfig_Istext looks for a value in the file, so a written value is found and an
        // unwritten one is not.
        assertTrue(rc.RConfig_Istext(path, "测试工具"));
        assertFalse(rc.RConfig_Istext(path, "开发工具"));
        assertEquals("", rc.ReadConfig_allvalues(path, "nosection"));

        // This path is never created, so each reader must answer false or an empty string instead
        // of throwing.
        String missing = path + ".missing";
        assertFalse(rc.RConfig_IsKeys(missing));
        assertFalse(rc.RConfig_Istext(missing, "x"));
        assertEquals("", rc.ReadConfig_allvalues(missing, "applicationgroup"));
        assertTrue(ReadConfig.getDefaultLogoBGImage().startsWith("image/"));
    }

    @Test
    public void fileTableStoresFindsAndDeletes() throws Exception {
        Gui.freshDb();
        SqliteToolsConfig stc = new SqliteToolsConfig();
        assertEquals(Collections.emptyList(), stc.executeSelect());
        // A path and name containing an apostrophe check that the quote survives storing and
        // lookup.
        stc.executeUpdates("g", "/tmp/it's", "it's");
        stc.executeUpdates("g", "/tmp/b", "b");
        // Each row reads back as group and path joined by ";;" in insert order, and the third
        // argument does not appear.
        assertEquals(Arrays.asList("g;;/tmp/it's", "g;;/tmp/b"), stc.executeSelect());
        assertTrue(stc.executeISSelect("/tmp/it's"));
        assertFalse(stc.executeISSelect("/tmp/none"));
        // Deleting by path removes only the matching row.
        stc.executeDelete("/tmp/it's");
        assertEquals(Arrays.asList("g;;/tmp/b"), stc.executeSelect());
        stc.executeDeleteAll();
        assertTrue(stc.executeSelect().isEmpty());
        stc.destroyed();
    }

    @Test
    public void activationCheckRefuses() throws Exception {
        Gui.freshDb();
        getUserManager gum = new getUserManager();
        // A freshly reset database starts with the activation flag off.
        assertFalse(gum.is_ActionFlag());
        assertFalse(gum.Regis_user("abc", "pass123", "13800000000", "wrong"));
        // A refused registration still leaves the name known to Is_User.
        assertTrue(gum.Is_User("abc"));

        // rows whose stored code is wrong: neither login nor the flag lets them through
        SqliteToolsConfig stc = new SqliteToolsConfig();
        // Three rows share one name, each with a different wrong code and the same hashed
        // password.
        for (int i = 0; i < 3; i++) {
            stc.exe_regis_Updates("taken", DecEncTools.md5Encrypt("pass123"), "13800000000", "wrong" + i);
        }
        // Registering a name that already exists is refused and adds no row, so the count below
        // stays at 3.
        assertFalse(gum.Regis_user("taken", "pass123", "13800000000", "wrong"));
        assertEquals(3, stc.exe_user_elect("taken").size());
        assertFalse(gum.user_Login("taken", "other1"));
        assertFalse(gum.user_Login("taken", "pass123"));
        assertFalse(gum.is_ActionFlag());
        stc.destroyed();
    }

    @Test
    public void phoneAndEmailRegistrationsStoreEachField() throws Exception {
        Gui.freshDb();
        SqliteToolsConfig stc = new SqliteToolsConfig();
        // The phone form leaves EmailZc and regisNum null, and the email form fills EmailZc only.
        stc.exe_regis_Updates("byphone", "h1", "13800000000");
        stc.exe_regis_Updates_email("bymail", "h2", "13900000000", "a@b.c");
        stc.destroyed();
        // The helper is reopened on the same file after destroyed() so that the raw UserLogin
        // columns can be read directly.
        SqliteHelper h = new SqliteHelper("toolsconfigs.db");
        // A null column concatenates as the text "null", which is why the expected strings contain
        // it.
        assertEquals(Arrays.asList("byphone,h1,13800000000,null,null", "bymail,h2,13900000000,a@b.c,null"),
                h.executeQuery("select * from UserLogin", (rs, i) -> rs.getString("UseName") + "," + rs.getString("PassWuud")
                        + "," + rs.getString("PhoneNum") + "," + rs.getString("EmailZc") + "," + rs.getString("regisNum")));
        h.destroyed();
    }

    @Test
    public void registrationCodeIsStable() {
        // CreateXlh gives the same code on every call, and zcm_nums returns that same code.
        assertEquals(GetZCMCreate.CreateXlh(), GetZCMCreate.CreateXlh());
        assertEquals(GetZCMCreate.CreateXlh(), new getUserManager().zcm_nums());
    }

    @Test
    public void signIsMd5OfSecretKeysValuesSecret() {
        // TreeMap orders keys, so inserting b before a still signs in the order a1 then b2.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("b", "2");
        params.put("a", "1");
        // md5("s" + "a1" + "b2" + "s")
        assertEquals("5ee29085af57d942f21f1c5ba3c2a90a", SignUtils.getSignKey(params, "s"));
    }
}
