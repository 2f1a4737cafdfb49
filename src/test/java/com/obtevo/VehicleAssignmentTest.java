/*
 * Covers assigning vehicles to sites. /vehicle/list shows only unassigned vehicles, /deviceFtp/add
 * and /deviceFtp/delete link and unlink them, and /vehicle/getVehicle and /ftpConfig/ftpDevice
 * list a site's vehicles. FtpDevconfigService is also called directly to check that an empty batch
 * insert throws.
 */
package com.obtevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.obtevo.service.FtpDevconfigService;

/**
 * /vehicle、/deviceFtp 与 /ftpConfig/ftpDevice
 */
class VehicleAssignmentTest extends ApiTestBase {

    /**
     * Used only for the direct insertList call.
     */
    @Autowired
    FtpDevconfigService devconfigService;

    @Test
    void assignedVehiclesLeaveTheUnassignedListAndShowUnderTheirSite() throws Exception {
        int siteId = addSite(tag);
        String site = String.valueOf(siteId);
        int first = addVehicle("N1", tag + "A1");
        int second = addVehicle("N2", tag + "B2");
        // The tag filters licences by prefix; both new vehicles are unassigned, so both count.
        call(get("/vehicle/list"), "vehicleLensece", tag).andExpect(jsonPath("$.total").value(2));

        assign(siteId, first + "," + second);
        // Once both are assigned, neither is listed.
        call(get("/vehicle/list"), "vehicleLensece", tag).andExpect(jsonPath("$.total").value(0));
        // pageSize 1 still reports a total of 2 but returns one row, and the A1 vehicle comes
        // first.
        call(get("/vehicle/getVehicle"), "id", site, "pageSize", "1")
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[0].carLicense").value(tag + "A1"));
        // An empty id gives an empty body rather than a JSON result.
        call(get("/vehicle/getVehicle"), "id", "", "pageSize", "1").andExpect(content().string(""));
        call(get("/ftpConfig/ftpDevice/" + site))
                .andExpect(jsonPath("$.code").value("0000"))
                .andExpect(jsonPath("$.data.rows.length()").value(2))
                .andExpect(jsonPath("$.data.rows[0].devId").value(String.valueOf(first)));

        call(post("/deviceFtp/delete"), "ids", String.valueOf(first)).andExpect(jsonPath("$.data").value("删除成功"));
        // "," holds no ids, so the delete is refused.
        call(post("/deviceFtp/delete"), "ids", ",").andExpect(jsonPath("$.msg").value("删除失败"));
        // Unlinking the first vehicle puts it back on the unassigned list.
        call(get("/vehicle/list"), "vehicleLensece", tag)
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].vehicleId").value(first));
    }

    @Test
    void addRefusesAnAssignedVehicleOrAMissingField() throws Exception {
        int siteId = addSite(tag);
        int assigned = addVehicle("N1", tag);
        int free = addVehicle("N2", tag);
        assign(siteId, String.valueOf(assigned));
        // One already assigned vehicle refuses the whole request; the count below shows the free
        // one was not linked either.
        call(post("/deviceFtp/add"), "ftpId", String.valueOf(siteId), "ids", free + "," + assigned)
                .andExpect(jsonPath("$.msg").value("选择的车辆已经分配"));
        // A blank ftpId counts as missing.
        call(post("/deviceFtp/add"), "ftpId", " ", "ids", String.valueOf(free))
                .andExpect(jsonPath("$.code").value("ERROR_PARAM_EMPTY"));
        // dev_id is compared as a string.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ftp_devconfig WHERE dev_id = ?", Integer.class,
                String.valueOf(free)));
        // An empty list makes insertList throw a RuntimeException.
        assertThrows(RuntimeException.class, () -> devconfigService.insertList(new ArrayList<>()));
    }

    @Test
    void allVehicleListFiltersByLicence() throws Exception {
        addVehicle("N1", tag + "A1");
        addVehicle("N2", tag + "B2");
        // The prefix tag + "B" matches only the second licence.
        call(get("/vehicle/allVehicleList"), "carLicense", tag + "B")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].number").value("N2"));
        // With no filter, the total covers every row in device_info.
        int total = jdbc.queryForObject("SELECT COUNT(*) FROM device_info", Integer.class);
        call(get("/vehicle/allVehicleList"), "pageSize", "1")
                .andExpect(jsonPath("$.total").value(total))
                .andExpect(jsonPath("$.rows.length()").value(1));
    }
}
