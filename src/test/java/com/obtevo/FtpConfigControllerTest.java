/*
 * Exercises the /ftpConfig endpoints: insert with its defaults and name checks, update,
 * updateDisk, delete with its linked rows, the paged list, and the list of sites no tactic names.
 * Each test reads the row back through JdbcTemplate to see what the endpoint stored.
 */
package com.obtevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;

class FtpConfigControllerTest extends ApiTestBase {

    @Test
    void insertAppliesDefaultsAndRefusesTakenNameOrMissingField() throws Exception {
        // The name is free before the insert and taken after it.
        call(get("/ftpConfig/checkFtpName"), "ftpDes", tag).andExpect(jsonPath("$.valid").value(true));
        int id = addSite(tag);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ftp_config WHERE id = ?", id);
        // insertSite sends none of these fields, so the stored values are defaults set on insert:
        // 1, 0 and 10.
        assertEquals(1, row.get("reserve_disk"));
        assertEquals(0, row.get("not_enough_tactics"));
        assertEquals(10, row.get("file_num"));

        call(get("/ftpConfig/checkFtpName"), "ftpDes", tag).andExpect(jsonPath("$.valid").value(false));
        // A second insert with the same ftpDes is refused by message.
        insertSite(tag).andExpect(jsonPath("$.msg").value("服务器名称重复"));
        // Only ftpIp and a new name are sent; missing required fields give ERROR_PARAM_EMPTY.
        call(post("/ftpConfig/insert"), "ftpIp", "10.1.1.1", "ftpDes", tag + "b")
                .andExpect(jsonPath("$.code").value("ERROR_PARAM_EMPTY"));
    }

    @Test
    void updateAndUpdateDiskChangeTheSite() throws Exception {
        String id = String.valueOf(addSite(tag));
        call(post("/ftpConfig/update"), "id", id, "ftpIp", "10.2.2.2", "ftpIpIn", "192.168.2.2", "ftpProt", "22",
                "ftpProtIn", "2222", "ftpName", "other", "ftpPassword", "secret")
                .andExpect(jsonPath("$.data").value("修改成功"));
        // The second update leaves out ftpName, and the row still shows "other" below, so an
        // absent field keeps its column.
        call(post("/ftpConfig/update"), "id", id, "ftpIp", "10.2.2.2", "ftpIpIn", "192.168.2.2", "ftpProt", "22",
                "ftpProtIn", "2222", "ftpPassword", "secret")
                .andExpect(jsonPath("$.data").value("修改成功"));
        // not_enough_tactics is sent but not asserted below.
        call(post("/ftpConfig/updateDisk"), "id", id, "reserveDisk", "5", "notEnoughTactics", "1", "fileNum", "3")
                .andExpect(jsonPath("$.data").value("修改成功"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ftp_config WHERE id = ?", Integer.valueOf(id));
        assertEquals("10.2.2.2", row.get("ftp_ip"));
        assertEquals(22, row.get("ftp_prot"));
        assertEquals("other", row.get("ftp_name"));
        assertEquals("secret", row.get("ftp_password"));
        assertEquals(5, row.get("reserve_disk"));
        assertEquals(3, row.get("file_num"));
        // ftp_des is never sent to update, so it still equals the tag.
        assertEquals(tag, row.get("ftp_des"));
    }

    @Test
    void deleteRemovesTheSiteWithItsVehiclesAndTactics() throws Exception {
        int id = addSite(tag);
        assign(id, String.valueOf(addVehicle(tag, tag)));
        addTactic(tag, id);
        // With no id the delete is refused by message before anything is removed.
        call(post("/ftpConfig/delete")).andExpect(jsonPath("$.msg").value("ID不能为空"));
        call(post("/ftpConfig/delete"), "id", String.valueOf(id)).andExpect(jsonPath("$.data").value("删除成功"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ftp_config WHERE id = ?", Integer.class, id));
        // The site's vehicle links are keyed by ftp_config_id and its tactics by ftp_id.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ftp_devconfig WHERE ftp_config_id = ?", Integer.class, id));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ftp_tactics WHERE ftp_id = ?", Integer.class, id));
    }

    @Test
    void listIsPaged() throws Exception {
        addSite(tag + "a");
        addSite(tag + "b");
        // The list is unfiltered, so the expected total counts every row, including rows that
        // existed before the test.
        int total = jdbc.queryForObject("SELECT COUNT(*) FROM ftp_config", Integer.class);
        call(get("/ftpConfig/list"), "pageNum", "1", "pageSize", "1")
                .andExpect(jsonPath("$.total").value(total))
                .andExpect(jsonPath("$.rows.length()").value(1));
    }

    @Test
    void unbindListDropsASiteOnceATacticNamesIt() throws Exception {
        int id = addSite(tag);
        // JsonPath filter that picks this test's site out of data by its ftpDes.
        String site = "$.data[?(@.ftpDes == '" + tag + "')]";
        call(get("/ftpConfig/unbindList")).andExpect(jsonPath(site).isNotEmpty());
        // A tactic whose ftpId is the site takes the site out of the unbound list.
        addTactic(tag, id);
        call(get("/ftpConfig/unbindList")).andExpect(jsonPath(site).isEmpty());
    }
}
