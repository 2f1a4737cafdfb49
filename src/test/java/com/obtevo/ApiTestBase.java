/*
 * Gives integration tests a full application context with MockMvc and a JdbcTemplate on the real
 * database, plus helpers that create sites, tactics, vehicles and assignments. Sites, tactics and
 * assignments go through the HTTP endpoints, while vehicles are written straight to the table.
 * Before each test the highest id in each table of TABLES is recorded, and after the test every
 * row above that mark is deleted. Vehicles are deleted instead by the vehicle_id values that
 * addVehicle handed out. The helpers read new rows back by name, so each name passed to them must
 * be unique in its table, which the tag prefix is there to help with.
 */
package com.obtevo;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 整个应用连 MariaDB 启动；每个测试结束后删掉它自己写入的行
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    /**
     * Tables cleaned by id mark; device_info is left out because its rows are removed by
     * vehicle_id.
     */
    private static final String[] TABLES = {"ftp_config", "ftp_devconfig", "ft_state", "ftp_tactics"};

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;

    /** 本次测试的名称前缀，避免与库中已有数据重名 */
    protected final String tag = "junit" + System.nanoTime();

    /**
     * Highest id per table, filled before each test and read after it.
     */
    private final Map<String, Integer> lastIds = new HashMap<>();
    /**
     * vehicle_id values created by addVehicle during the current test.
     */
    private final List<Integer> vehicleIds = new ArrayList<>();

    @BeforeEach
    void rememberLastIds() {
        for (String table : TABLES) {
            // COALESCE turns an empty table's NULL max into 0, so the cleanup then deletes every
            // row with id above 0 in that table.
            lastIds.put(table, jdbc.queryForObject("SELECT COALESCE(MAX(id), 0) FROM " + table, Integer.class));
        }
    }

    @AfterEach
    void removeTestRows() {
        // Every row with an id above the recorded mark counts as written by this test, which holds
        // only while ids keep growing.
        lastIds.forEach((table, id) -> jdbc.update("DELETE FROM " + table + " WHERE id > ?", id));
        vehicleIds.forEach(id -> jdbc.update("DELETE FROM device_info WHERE vehicle_id = ?", id));
    }

    /** 表单请求，参数成对给出：名称、值 */
    protected ResultActions call(MockHttpServletRequestBuilder request, String... params) throws Exception {
        // Arguments must come in name/value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name. For example ("a", "1", "b", "2") sets
        // a=1 and b=2.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request);
    }

    protected ResultActions insertSite(String ftpDes) throws Exception {
        // Returns the raw result, so callers can check a refusal as well as a success.
        return call(post("/ftpConfig/insert"), "ftpIp", "10.1.1.1", "ftpIpIn", "192.168.1.1", "ftpProt", "21",
                "ftpName", "user", "ftpDes", ftpDes, "ftpProtIn", "2121", "ftpPassword", "pw");
    }

    protected int addSite(String ftpDes) throws Exception {
        // Fails the test unless code is "0000", then finds the id by ftp_des; queryForObject
        // throws if no row or more than one row has that name.
        insertSite(ftpDes).andExpect(jsonPath("$.code").value("0000"));
        return jdbc.queryForObject("SELECT id FROM ftp_config WHERE ftp_des = ?", Integer.class, ftpDes);
    }

    protected int addTactic(String tacticsName, int ftpId) throws Exception {
        call(post("/ftpTactics/add"), "tacticsName", tacticsName, "ch", "1,2", "netType", "4G", "fileType", "mp4",
                "ftpId", String.valueOf(ftpId), "executeState", "1", "tacticsFlag", "0", "dayDownTimeStart1", "08:00")
                .andExpect(jsonPath("$.code").value("0000"));
        // Same lookup by name as addSite, so tacticsName must be unique in ftp_tactics.
        return jdbc.queryForObject("SELECT id FROM ftp_tactics WHERE tactics_name = ?", Integer.class, tacticsName);
    }

    protected int addVehicle(String number, String carLicense) {
        // Next vehicle_id is one past the current max: with a max of 41 the new vehicle gets 42.
        int id = jdbc.queryForObject("SELECT COALESCE(MAX(vehicle_id), 0) + 1 FROM device_info", Integer.class);
        jdbc.update("INSERT INTO device_info (vehicle_id, dev_num, number, car_license) VALUES (?, 1, ?, ?)",
                id, number, carLicense);
        // Recorded so removeTestRows deletes this vehicle.
        vehicleIds.add(id);
        return id;
    }

    protected void assign(int ftpId, String vehicleIds) throws Exception {
        // vehicleIds is a comma-separated list such as "42,43".
        call(post("/deviceFtp/add"), "ftpId", String.valueOf(ftpId), "ids", vehicleIds)
                .andExpect(jsonPath("$.code").value("0000"));
    }
}
