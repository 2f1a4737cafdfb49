/*
 * Fetches the generated Swagger 2 API document and checks that it lists the task-list tag and a
 * GET operation on /monitor/list.
 */
package com.obtevo;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

class SwaggerTest extends ApiTestBase {

    @Test
    void apiDocsListTheControllers() throws Exception {
        call(get("/v2/api-docs"))
                .andExpect(jsonPath("$.tags[?(@.name == '任务列表相关接口')]").isNotEmpty())
                .andExpect(jsonPath("$.paths['/monitor/list'].get").exists());
    }
}
