/*
 * Checks that /monitor/list joins each download task to its vehicle's licence and, when the
 * vehicle is assigned to a site, to that site's FTP address. Setup makes one site, one vehicle
 * assigned to it and one left unassigned, then stores one ft_state row per vehicle.
 */
package com.obtevo;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * /monitor/list：下载任务带车牌与 ftp 地址
 */
class DownloadFileControllerTest extends ApiTestBase {

    @BeforeEach
    void addTasks() throws Exception {
        int siteId = addSite(tag);
        // Only the N1 vehicle is linked to the site, so only its task can carry FTP data.
        assign(siteId, String.valueOf(addVehicle(tag + "N1", tag + "A1")));
        addVehicle(tag + "N2", tag + "B2");
        // The expectations below rely on dev_number matching the vehicle number given to
        // addVehicle.
        String task = "INSERT INTO ft_state (dev_no, dev_number, file_number, down_state, down_progress, down_path, down_time)"
                + " VALUES ('1', ?, 3, ?, 50, ?, ?)";
        // The later down_time of the two, which is why this task is expected as rows[0].
        jdbc.update(task, tag + "N1", 1, "/video/a.mp4", "2026-12-10 10:00:00");
        jdbc.update(task, tag + "N2", 2, "/video/b.mp4", "2026-12-09 10:00:00");
    }

    @Test
    void tasksShowLicenceAndFtpAddressOfTheirVehiclesSite() throws Exception {
        call(get("/monitor/list"), "carLicense", tag, "pageNum", "1", "pageSize", "10")
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[0].carLicense").value(tag + "A1"))
                .andExpect(jsonPath("$.rows[0].downPath").value("ftp://user:pw@10.1.1.1:21/video/a.mp4"))
                .andExpect(jsonPath("$.rows[0].ftpUrl").value("ftp://10.1.1.1:21"))
                .andExpect(jsonPath("$.rows[0].fileNumber").value(3))
                .andExpect(jsonPath("$.rows[1].carLicense").value(tag + "B2"))
                .andExpect(jsonPath("$.rows[1].downPath").value("/video/b.mp4"))
                .andExpect(jsonPath("$.rows[1].ftpUrl").doesNotExist());
    }

    @Test
    void filtersByStateAndTime() throws Exception {
        // Only the N2 task has down_state 2.
        call(get("/monitor/list"), "carLicense", tag, "state", "2")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].downState").value(2));
        // The window from Dec 10 to Dec 11 holds only the N1 task's 10:00 time.
        call(get("/monitor/list"), "carLicense", tag, "startTime", "2026-12-10 00:00:00", "endTime", "2026-12-11 00:00:00")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].carLicense").value(tag + "A1"));
    }
}
