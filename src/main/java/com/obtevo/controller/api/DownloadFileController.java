/*
 * Serves a paged, cross-origin GET endpoint listing monitored file-download tasks. Paging numbers
 * bind from the request into PageResult, PageHelper arms paging for the current thread, and the
 * service query picks it up. The paged list is wrapped in PageInfo and turned into a table
 * response by the inherited returnDataTable; any failure is logged and yields null.
 */
package com.obtevo.controller.api;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.obtevo.common.base.BaseController;
import com.obtevo.common.model.PageResult;
import com.obtevo.model.MonitorVo;
import com.obtevo.service.FtpStateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/***
 * 信息监控
 */

@RestController
@CrossOrigin(origins = {"*"})
@RequestMapping(value="monitor")
@Api(tags="任务列表相关接口")
public class DownloadFileController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(DownloadFileController.class);

    @Autowired
    FtpStateService stateService;

    /***
     * 文件监控
     * @param request
     * @param response
     * @param rs
     * @param paramMap
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "任务列表")
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public Map<String, Object> vehicleList(HttpServletRequest request, HttpServletResponse response,PageResult rs, @RequestParam Map<String,Object> paramMap){
        // startPage stores paging on the current thread and applies it to the next query only, so
        // it must run just before selectDownFileList; another query in between would consume it.
        PageHelper.startPage(rs.getPageNum(), rs.getPageSize());
        try {
            // All request parameters are passed through untouched as query filters.
            List<MonitorVo> selectDownFileList = stateService.selectDownFileList(paramMap);
            // PageInfo reads total and page counts from the paged list, for example pageNum 2 with
            // pageSize 10 covers rows 11 to 20.
            PageInfo<MonitorVo> pageInfo = new PageInfo<MonitorVo>(selectDownFileList);
            return returnDataTable(pageInfo);
        }catch (Exception e){
            // Only the message is logged, without the stack trace.
            log.error("vehicleList" + e.getMessage());
        }
        // Reached only after an exception, giving the client an empty body instead of an error
        // code.
        return null;
    }


}
