/*
 * REST endpoints under /ftpTactics create, read, list, update and delete FtpTactics records, and
 * check whether a tactics name is already taken. Each handler stores and loads data through the
 * injected FtpTacticsService. Input always comes from the flat request-parameter map, and most
 * handlers first check required keys with the inherited requiredParam. Service results are turned
 * into a ResponseResult or a map, and the base class's returnDataTable shapes paged lists.
 * Exceptions are caught and logged inside each handler, so callers get an error result, or null
 * for the list, instead of a propagated failure.
 */
package com.obtevo.controller.api;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.obtevo.common.base.BaseController;
import com.obtevo.common.enums.StatusCode;
import com.obtevo.common.model.PageResult;
import com.obtevo.common.model.ResponseResult;
import com.obtevo.model.FtpTactics;
import com.obtevo.service.FtpTacticsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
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

import tk.mybatis.mapper.entity.Example;

@RestController
@RequestMapping("/ftpTactics")
@CrossOrigin(origins = "*")
@Api(tags = "策略相关接口",description = "提供策略相关的 Rest API")
public class FtpTacticsController extends BaseController {
    private final static Logger log = LoggerFactory.getLogger(FtpTacticsController.class);

    @Autowired
    FtpTacticsService tacticsService;

    /**
     * Answers a form validator with {"valid": boolean}: true means no stored tactics has this
     * exact name, and false means at least one already does. If requiredParam does not accept
     * tacticsName, or the lookup throws, no result is seen and the answer stays true.
     */
    @ResponseBody
    @ApiOperation("策略名是否已存在 true")
    @RequestMapping(value = "/checkName",method = {RequestMethod.GET})
    public Map<String, Object> checkTactics(HttpServletRequest request, HttpServletResponse response, @RequestParam Map<String, Object> paramMap){
        boolean flag = true;
        try {
            if (requiredParam(paramMap, "tacticsName")){
                Example example = new Example(FtpTactics.class);
                // The name is passed as the value of an equality condition on the tactics_name
                // column, so a request value "nightly" matches only rows named exactly "nightly".
                example.createCriteria().andCondition("tactics_name = ",String.valueOf(paramMap.get("tacticsName")));
                List<FtpTactics> selectByExample = tacticsService.selectByExample(example);
                // A null or empty list leaves flag true; any match, even several duplicates, makes
                // it false.
                if (selectByExample != null && selectByExample.size() > 0){
                    flag = false;
                }
            }
        } catch (Exception e) {
            log.error("addFtpTactics" + e.getMessage());
        }
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("valid",flag);
        return resultMap;
    }

    /**
     * Builds a new FtpTactics from request parameters and saves it, reporting success only when
     * the service returns a count above zero.
     */
    @ResponseBody
    @RequestMapping(value = "/add", method = {RequestMethod.POST})
    @ApiOperation("添加策略")
    public ResponseResult addFtpTactics(HttpServletRequest request, HttpServletResponse response,@RequestParam Map<String, Object> paramMap){
        // These six keys must pass requiredParam; tacticsFlag is read later but is not among them.
        String[] fields = {"tacticsName","ch","netType","fileType","ftpId","executeState"};
        try {
            if (requiredParam(paramMap, fields)){
                FtpTactics ftpTactics = new FtpTactics();
                ftpTactics.setTacticsName(String.valueOf(paramMap.get("tacticsName")));
                ftpTactics.setCh(String.valueOf(paramMap.get("ch")));
                ftpTactics.setNetType(String.valueOf(paramMap.get("netType")));
                ftpTactics.setFileType(String.valueOf(paramMap.get("fileType")));
                ftpTactics.setFtpId(String.valueOf(paramMap.get("ftpId")));
                ftpTactics.setExecuteState(String.valueOf(paramMap.get("executeState")));
                // Each optional field is copied only when its key is present, so an absent key
                // leaves the field unset rather than holding the text "null" that
                // String.valueOf(null) would produce.
                if (paramMap.get("getInStationTime") != null){
                    ftpTactics.setGetInStationTime(String.valueOf(paramMap.get("getInStationTime")));
                }
                if (paramMap.get("dayDownTimeEnd1") != null){
                    ftpTactics.setDayDownTimeEnd1(String.valueOf(paramMap.get("dayDownTimeEnd1")));
                }
                if (paramMap.get("dayDownTimeEnd2") != null){
                    ftpTactics.setDayDownTimeEnd2(String.valueOf(paramMap.get("dayDownTimeEnd2")));
                }
                if (paramMap.get("dayDownTimeStart1") != null){
                    ftpTactics.setDayDownTimeStart1(String.valueOf(paramMap.get("dayDownTimeStart1")));
                }
                if (paramMap.get("dayDownTimeStart2") != null){
                    ftpTactics.setDayDownTimeStart2(String.valueOf(paramMap.get("dayDownTimeStart2")));
                }
                if (paramMap.get("appointDateStart") != null){
                    ftpTactics.setAppointDateStart(String.valueOf(paramMap.get("appointDateStart")));
                }
                if (paramMap.get("appointDateEnd") != null){
                    ftpTactics.setAppointDateEnd(String.valueOf(paramMap.get("appointDateEnd")));
                }
                if (paramMap.get("startTime") != null){
                    ftpTactics.setStartTime(String.valueOf(paramMap.get("startTime")));
                }
                if (paramMap.get("endTime") != null){
                    ftpTactics.setEndTime(String.valueOf(paramMap.get("endTime")));
                }
                // The creation time is always taken from the server clock, formatted as
                // year-month-day hour:minute:second text; any createTime parameter is ignored.
                ftpTactics.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                if (paramMap.get("updateTime") != null){
                    ftpTactics.setUpdateTime(String.valueOf(paramMap.get("updateTime")));
                }
                // tacticsFlag must be an integer string. If it is missing, String.valueOf gives
                // "null", parseInt throws NumberFormatException, nothing is saved, and the catch
                // leads to the error result.
                ftpTactics.setTacticsFlag(Integer.parseInt(String.valueOf(paramMap.get("tacticsFlag"))));
                int save = tacticsService.save(ftpTactics);
                if (save > 0){
                    return ResponseResult.getSuccessResult("保存成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("addFtpTactics" + e.getMessage());
        }
        // Reached when requiredParam rejects the input, when the save returns zero, or when any
        // step throws.
        return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR),"新增失败");
    }

    /**
     * Loads one tactics by its id and wraps it in a success result; a missing id, no matching row
     * or an exception all give the same error result.
     */
    @ResponseBody
    @ApiOperation(value = "查询单个策略")
    @RequestMapping(value = "/selectOne",method = RequestMethod.GET)
    public ResponseResult getFtpTactics(HttpServletRequest request, HttpServletResponse response, @RequestParam Map<String, Object> paramMap){
        try {
            if (requiredParam(paramMap, "id")){
                // The key is passed to the service as a string without parsing, so a non-numeric
                // id is left for the service to handle.
                FtpTactics ftpTactics = tacticsService.selectByKey(String.valueOf(paramMap.get("id")));
                if (ftpTactics != null){
                    return ResponseResult.getSuccessResult(ftpTactics);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("select One Tactics" + e.getMessage());
        }
        return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR),"查询失败");
    }

    /**
     * Returns one page of the tactics from findFtpTactics, shaped by returnDataTable, using the
     * page number and size bound into PageResult.
     */
    @ResponseBody
    @ApiOperation("查询策略集合")
    @RequestMapping(value = "/list",method = RequestMethod.GET)
    public Map<String,Object> getFtpTacticsList(HttpServletRequest request, HttpServletResponse response, PageResult page,@RequestParam Map<String, Object> paramMap) {
        try {
            // PageHelper applies this page number and size to the next query run on the current
            // thread, so startPage must come directly before findFtpTactics with no other query in
            // between.
            PageHelper.startPage(page.getPageNum(),page.getPageSize());
            List<FtpTactics> ftpTacticsList = tacticsService.findFtpTactics();
            // PageInfo reads the total count and page details that PageHelper attached to the
            // returned list.
            PageInfo<FtpTactics> pageInfo = new PageInfo<>(ftpTacticsList);
            return returnDataTable(pageInfo);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("select One Tactics" + e.getMessage());
        }
        // On any exception the handler returns null instead of a table map.
        return null;
    }

    /**
     * Deletes the tactics with the given id; success needs a count above zero, so an unknown id
     * yields the error result.
     */
    @ResponseBody
    @ApiOperation("删除策略")
    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    public ResponseResult deleteFtpTactics(HttpServletRequest request, HttpServletResponse response, @RequestParam Map<String, Object> paramMap){
        try {
            if (requiredParam(paramMap, "id")){
                int delete = tacticsService.delete(String.valueOf(paramMap.get("id")));
                if (delete > 0){
                    return ResponseResult.getSuccessResult("删除成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("select One Tactics" + e.getMessage());
        }
        return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR),"删除失败");
    }

    /**
     * Applies a partial change to the tactics identified by id through updateNotNull, and reports
     * success when the returned count is above zero.
     */
    @ResponseBody
    @ApiOperation("更新策略")
    @RequestMapping(value = "/update",method = RequestMethod.POST)
    public ResponseResult updateFtpTactics(HttpServletRequest request, HttpServletResponse response, @RequestParam Map<String, Object> paramMap){
        try {
            if (requiredParam(paramMap, "id")){
                FtpTactics ftpTactics = new FtpTactics();
                // id must parse as an int; text such as "abc" throws and produces the error
                // result.
                ftpTactics.setId(Integer.parseInt(String.valueOf(paramMap.get("id"))));
                // ftpId and tacticsName are kept null on the object, so the request cannot supply
                // new values for them here.
                ftpTactics.setFtpId(null);
                ftpTactics.setTacticsName(null);
                // Request parameter values are strings, so these casts hold. A missing key gives
                // null here, unlike add, where String.valueOf stores the text "null".
                ftpTactics.setCh((String) paramMap.get("ch"));
                ftpTactics.setNetType((String) paramMap.get("netType"));
                ftpTactics.setFileType((String) paramMap.get("fileType"));
                ftpTactics.setExecuteState((String) paramMap.get("executeState"));
                // As in add, a missing or non-integer tacticsFlag throws and aborts the update.
                ftpTactics.setTacticsFlag(Integer.parseInt(String.valueOf(paramMap.get("tacticsFlag"))));
                if(paramMap.get("getInStationTime") != null){
                    ftpTactics.setGetInStationTime(String.valueOf(paramMap.get("getInStationTime")));
                }
                if(paramMap.get("dayDownTimeEnd1") != null){
                    ftpTactics.setDayDownTimeEnd1(String.valueOf(paramMap.get("dayDownTimeEnd1")));
                }
                if(paramMap.get("dayDownTimeEnd2") != null){
                    ftpTactics.setDayDownTimeEnd2(String.valueOf(paramMap.get("dayDownTimeEnd2")));
                }
                if(paramMap.get("dayDownTimeStart1") != null){
                    ftpTactics.setDayDownTimeStart1(String.valueOf(paramMap.get("dayDownTimeStart1")));
                }
                if(paramMap.get("dayDownTimeStart2") != null){
                    ftpTactics.setDayDownTimeStart2(String.valueOf(paramMap.get("dayDownTimeStart2")));
                }
                if(paramMap.get("appointDateStart") != null){
                    ftpTactics.setAppointDateStart(String.valueOf(paramMap.get("appointDateStart")));
                }
                if(paramMap.get("appointDateEnd") != null){
                    ftpTactics.setAppointDateEnd(String.valueOf(paramMap.get("appointDateEnd")));
                }
                if(paramMap.get("startTime") != null){
                    ftpTactics.setStartTime(String.valueOf(paramMap.get("startTime")));
                }
                if(paramMap.get("endTime") != null){
                    ftpTactics.setEndTime(String.valueOf(paramMap.get("endTime")));
                }
                if (paramMap.get("getInStationTime")!= null){
                    ftpTactics.setGetInStationTime(String.valueOf(paramMap.get("getInStationTime")));
                }
                // Zero, for example for an id with no row, leads to the error result.
                int updateNotNull = tacticsService.updateNotNull(ftpTactics);
                if (updateNotNull > 0){
                    return ResponseResult.getSuccessResult("更新成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("update Tactics" + e.getMessage());
        }
        return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR),"更新失败");
    }


}
