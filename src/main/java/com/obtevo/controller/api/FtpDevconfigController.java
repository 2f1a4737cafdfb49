/*
 * Serves /deviceFtp endpoints that link devices to an FTP site configuration and remove those
 * links, through FtpDevconfigService. Device ids arrive as one comma-separated ids parameter that
 * is split into a list. Adding rejects the whole batch if any listed device already has a link,
 * then saves one FtpDevconfig row per id. Deleting removes rows whose devId is in the list.
 * Results and failures come back as ResponseResult bodies with StatusCode values.
 */
package com.obtevo.controller.api;

import com.obtevo.common.base.BaseController;
import com.obtevo.common.enums.StatusCode;
import com.obtevo.common.model.ResponseResult;
import com.obtevo.model.FtpDevconfig;
import com.obtevo.service.FtpDevconfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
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
 * FTP站点分配车辆
 */

@RestController
@CrossOrigin(origins = "*")
@RequestMapping(value = "/deviceFtp")
@Api(tags="FTP站点分配车辆相关接口", description = "提供站点车辆管理相关的 Rest API")
public class FtpDevconfigController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(FtpDevconfigController.class);

    @Autowired
    FtpDevconfigService devconfigService;

    /**
     * 添加
     * @param paramMap
     * @return
     */
    @ApiOperation(value = "为ftp站点添加车辆")
    @ResponseBody
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public ResponseResult addFtpDevconfig(HttpServletRequest request, HttpServletResponse response, @RequestParam Map<String,Object> paramMap){
        try {
            // ftpId names the target site and ids is a comma-separated device list, so for example
            // ids=a,b,c produces three rows.
            String[] fields = {"ftpId", "ids"};
            if(requiredParam(paramMap,fields)){
                List<FtpDevconfig> ftpDevConfigList = new ArrayList<>();
                String[] split = String.valueOf(paramMap.get("ids")).split(",");
                // An existing link for any listed device rejects the whole request, so this
                // endpoint does not add a device to a second site.
                List<FtpDevconfig> ftpDevconfigListByDevIds = devconfigService.getFtpDevconfigListByDevIds(Arrays.asList(split));
                if(ftpDevconfigListByDevIds.size() > 0 ){
                	return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR),"选择的车辆已经分配");
                }
                // ftpId is parsed once per device. A non-numeric value throws inside this loop
                // before any save and returns the API-call error.
                for (String devId: split) {
                    FtpDevconfig config = new FtpDevconfig();
                    config.setDevId(devId);
                    config.setFtpConfigId(Integer.parseInt(String.valueOf(paramMap.get("ftpId"))));
                    ftpDevConfigList.add(config);
                }
                if(ftpDevConfigList.size() > 0 ){
                    // Each device gets its own save call, and success is returned once the loop
                    // finishes without an exception.
                    for (FtpDevconfig bean: ftpDevConfigList) {
                        devconfigService.save(bean);
                    }
                    return  ResponseResult.getSuccessResult("添加成功");
                }
            }else{
                return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR_PARAM_EMPTY), "必填参数不能为空");
            }
        }catch (Exception e){
            log.error("addFtpDevconfig:" + e.getMessage());
            return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR_CALL_API), "调用接口错误");
        }
        // Reached only if splitting ids yields an empty array, which leaves no rows to save.
        return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR), "添加失败");
    }

    /***
     * 删除
     * @param request
     * @param response
     * @param paramMap
     * @return
     */
    @ApiOperation(value = "删除ftp站点车辆")
    @ResponseBody
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public ResponseResult deleteDevconfig(HttpServletRequest request, HttpServletResponse response, @RequestParam Map<String,Object> paramMap){
        try {
            if(requiredParam(paramMap,"ids")){
                String[] split = String.valueOf(paramMap.get("ids")).split(",");
                List<String> idList = Arrays.asList(split);
                // batchDelete matches on the devId property, so these ids are device ids, not link
                // row ids. A zero count returns the failure message.
                int batchDelete = devconfigService.batchDelete(idList,"devId",FtpDevconfig.class);
                if(batchDelete > 0){
                    return  ResponseResult.getSuccessResult("删除成功");
                }
                return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR), "删除失败");
            }else{
                return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR_PARAM_EMPTY), "必填参数不能为空");
            }
        }catch (Exception e){
            log.error("deleteFtpDevconfig:" + e.getMessage());
        }
        // Reached only when an exception is caught above.
        return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR), "删除失败");
    }


}
