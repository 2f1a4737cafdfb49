/*
 * Covers /ftpTactics: the name check, add, selectOne, the paged list, update and delete. Tactics
 * are given site id 7 as a plain number, and no ftp_config row is created for it.
 */
package com.obtevo;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

class FtpTacticsControllerTest extends ApiTestBase {

    @Test
    void addedTacticIsFoundListedAndItsNameTaken() throws Exception {
        call(get("/ftpTactics/checkName"), "tacticsName", tag).andExpect(jsonPath("$.valid").value(true));
        String id = String.valueOf(addTactic(tag, 7));
        call(get("/ftpTactics/checkName"), "tacticsName", tag).andExpect(jsonPath("$.valid").value(false));
        // ftpId comes back as the string "7", and createTime is expected to be filled in by the
        // server.
        call(get("/ftpTactics/selectOne"), "id", id)
                .andExpect(jsonPath("$.data.tacticsName").value(tag))
                .andExpect(jsonPath("$.data.ftpId").value("7"))
                .andExpect(jsonPath("$.data.dayDownTimeStart1").value("08:00"))
                .andExpect(jsonPath("$.data.createTime").isNotEmpty());
        int total = jdbc.queryForObject("SELECT COUNT(*) FROM ftp_tactics", Integer.class);
        // Only pageSize is sent, so the total is compared with the count of the whole table.
        call(get("/ftpTactics/list"), "pageSize", "1")
                .andExpect(jsonPath("$.total").value(total))
                .andExpect(jsonPath("$.rows.length()").value(1));
    }

    @Test
    void addWithoutARequiredFieldFailsAndUnknownIdIsNotFound() throws Exception {
        // No ftpId is sent, so the add fails; the name stays free afterwards, which shows nothing
        // was stored.
        call(post("/ftpTactics/add"), "tacticsName", tag, "ch", "1", "netType", "4G", "fileType", "mp4",
                "executeState", "1", "tacticsFlag", "0")
                .andExpect(jsonPath("$.msg").value("新增失败"));
        call(get("/ftpTactics/checkName"), "tacticsName", tag).andExpect(jsonPath("$.valid").value(true));
        // id 0 is expected to match no row.
        call(get("/ftpTactics/selectOne"), "id", "0").andExpect(jsonPath("$.msg").value("查询失败"));
    }

    @Test
    void updateKeepsSiteAndNameThenDeleteRemoves() throws Exception {
        String id = String.valueOf(addTactic(tag, 7));
        // ftpId 8 and a new name are sent, yet selectOne below still shows 7 and the first name,
        // so update leaves those two fields alone.
        call(post("/ftpTactics/update"), "id", id, "ch", "3", "netType", "wifi", "fileType", "jpg",
                "executeState", "0", "tacticsFlag", "1", "ftpId", "8", "tacticsName", "other")
                .andExpect(jsonPath("$.data").value("更新成功"));
        // An update with only tacticsFlag still succeeds, and ch keeps the "3" set just before.
        call(post("/ftpTactics/update"), "id", id, "tacticsFlag", "1").andExpect(jsonPath("$.data").value("更新成功"));
        call(get("/ftpTactics/selectOne"), "id", id)
                .andExpect(jsonPath("$.data.ch").value("3"))
                .andExpect(jsonPath("$.data.tacticsFlag").value(1))
                .andExpect(jsonPath("$.data.ftpId").value("7"))
                .andExpect(jsonPath("$.data.tacticsName").value(tag));
        call(post("/ftpTactics/delete"), "id", id).andExpect(jsonPath("$.data").value("删除成功"));
        // After the delete, the lookup fails the same way as for an unknown id.
        call(get("/ftpTactics/selectOne"), "id", id).andExpect(jsonPath("$.msg").value("查询失败"));
    }
}
