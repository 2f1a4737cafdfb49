/*
 * Serves HTTP endpoints under /ftpConfig that create, check, update, delete and list FTP site
 * configuration rows, and that read the device links of one site. Each handler reads a flat
 * request parameter map, gates its work on requiredParam from BaseController, converts values with
 * String.valueOf and Integer.parseInt, and passes an FtpConfig entity to FtpConfigService. The
 * device lookup goes through FtpDevconfigService instead. Both add and checkOnlyOne test whether
 * the site name is already taken with a tk.mybatis Example on the ftp_des column. Most failures
 * are caught, logged and turned into a ResponseResult error carrying a StatusCode, so clients get
 * an error body rather than an exception.
 */
package com.obtevo.controller.api;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.obtevo.common.base.BaseController;
import com.obtevo.common.enums.StatusCode;
import com.obtevo.common.model.PageResult;
import com.obtevo.common.model.ResponseResult;
import com.obtevo.model.FtpConfig;
import com.obtevo.model.FtpDevconfig;
import com.obtevo.service.FtpConfigService;
import com.obtevo.service.FtpDevconfigService;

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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

import tk.mybatis.mapper.entity.Example;

/***
 * FTP站点配置接口
 */

@RestController
@CrossOrigin(origins = {"*"})
@RequestMapping(value="/ftpConfig")
@Api(tags="FTP站点配置相关接口")
public class FtpConfigController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(FtpConfigController.class);

    // Service for the FtpConfig table, used by every handler except devConfig.
    @Autowired
    FtpConfigService configService;
    
    // Used only by devConfig, to read the rows that link devices to a site.
    @Autowired
    FtpDevconfigService devconfigService;


    /**
     *  新增配置
     * @param request
     * @param response
     * @param paramMap
     * @return
     */
    @ApiOperation(value = "新增FTP站点配置")
    @ResponseBody
    @RequestMapping(value = "/insert", method = RequestMethod.POST)
    public ResponseResult add(HttpServletRequest request, HttpServletResponse response, @RequestParam Map<String,Object> paramMap){
        // All of these keys must be present for an insert. reserveDisk, notEnoughTactics and
        // fileNum are optional and get defaults further down.
        String[] fields = {"ftpIp","ftpIpIn","ftpProt","ftpName","ftpDes","ftpProtIn","ftpPassword"};
        try {
        	
        	// The duplicate-name check runs before the required-field check, so a request that
        	// carries only ftpDes can still be rejected as a duplicate.
        	if(requiredParam(paramMap, "ftpDes")){
        		Example example =new Example(FtpConfig.class);
        		Example.Criteria createCriteria = example.createCriteria();
        		// Matches rows whose ftp_des column equals the submitted ftpDes text.
        		createCriteria.andCondition("ftp_des = " ,String.valueOf(paramMap.get("ftpDes")));
        		List<FtpConfig> selectByExample = null;
        		// A query failure here returns a system error at once instead of reaching the
        		// outer catch, so no insert is attempted.
        		try {
					selectByExample = configService.selectByExample(example);
				} catch (Exception e) {
					log.error("===========>" + e.getMessage());
					return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR_CALL_API), "系统错误");
				}
        		// An empty result means the name is free and execution goes on to the insert. Any
        		// matching row stops the request with ERROR_OTHER.
        		if(selectByExample == null || selectByExample.size() <= 0){
        			
        		}else{
        			return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR_OTHER), "服务器名称重复");
        		}
        	}
        	
            if(requiredParam(paramMap,fields)){
                FtpConfig config = new FtpConfig();
                config.setFtpIp(String.valueOf(paramMap.get("ftpIp")));
                config.setFtpIpIn(String.valueOf(paramMap.get("ftpIpIn")));
                // Ports arrive as strings. A non-numeric value throws NumberFormatException, which
                // the outer catch handles, and the request ends with the generic illegal-parameter
                // error.
                config.setFtpProt(Integer.parseInt(String.valueOf(paramMap.get("ftpProt"))));
                config.setFtpProtIn(Integer.parseInt(String.valueOf(paramMap.get("ftpProtIn"))));
                config.setFtpName(String.valueOf(paramMap.get("ftpName")));
                // Creation time is stored as text in yyyy-MM-dd HH:mm:ss form, using the server's
                // default time zone.
                config.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                config.setFtpPassword(String.valueOf(paramMap.get("ftpPassword")));
                config.setFtpDes(String.valueOf(paramMap.get("ftpDes")));
                
                // Each optional setting, when supplied, must parse as an integer, or the whole
                // insert fails through the outer catch.
                if(requiredParam(paramMap, "reserveDisk")){
                    config.setReserveDisk(Integer.parseInt(String.valueOf(paramMap.get("reserveDisk"))));
                }else{
                	//默认为1
                	config.setReserveDisk(1);
                }
                
                if(requiredParam(paramMap, "notEnoughTactics")){
                    config.setNotEnoughTactics(Integer.parseInt(String.valueOf(paramMap.get("notEnoughTactics"))));
                }else{
                	//默认为0
                    config.setNotEnoughTactics(0);
                }
                
                if(requiredParam(paramMap, "fileNum")){
                    config.setFileNum(Integer.parseInt(String.valueOf(paramMap.get("fileNum"))));
                }else{
                	//默认为10
                	config.setFileNum(10);
                }
                
                // save returns the affected row count. A zero count skips the success return and
                // falls through to the final error.
                int save = configService.save(config);
                if(save > 0){
                    return  ResponseResult.getSuccessResult("添加成功");
                }
            }else{
                return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR_PARAM_EMPTY), "必填参数不能为空");
            }
        }catch (Exception e){
            e.printStackTrace();
            log.error("=====>" + e.getMessage());
        }
        // Reached when parsing or saving throws and when save reports no rows, so both cases share
        // the illegal-parameter message.
        return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR_CALL_API), "非法参数");
    }


    /**
     * 查重站点名称
     * @param request
     * @param response
     * @param paramMap
     * @return
     */
    @ApiOperation(value = "站点名查重")
    @ResponseBody
    @RequestMapping(value = "/checkFtpName", method = RequestMethod.GET)
    public HashMap<String, Object> checkOnlyOne(HttpServletRequest request, HttpServletResponse response,@RequestParam Map<String,Object> paramMap){
        // flag starts true and only a matching row sets it false. When ftpDes is absent or the
        // query throws, the response reports the name as valid.
        boolean flag = true;
        // The response is a bare map holding one valid key rather than a ResponseResult.
        HashMap<String, Object> map = new HashMap<>();
        
        try {
        	 if(requiredParam(paramMap, "ftpDes")){
                 Example example =new Example(FtpConfig.class);
                 Example.Criteria createCriteria = example.createCriteria();
                 createCriteria.andCondition("ftp_des = " ,String.valueOf(paramMap.get("ftpDes")));
                 List<FtpConfig> selectByExample = null;
                 // Query errors are logged and swallowed here. selectByExample then stays null,
                 // and the check below treats that as no match.
                 try {
                 	selectByExample = configService.selectByExample(example);
                 	
				} catch (Exception e) {
					 log.error("===========>" + e.getMessage());
				}
                 if(selectByExample == null || selectByExample.size() <= 0){
         			
                 }else{
                	 flag  = false;
                 }
             }
		} catch (Exception e) {
			e.printStackTrace();
			log.error("checkOnlyOne:"+e.getMessage());
			// When the outer block throws, the map is returned empty, without a valid key.
			return map;
		}
    	
        map.put("valid", flag);
        return map;
    	
    }

    /**
     * 更新FTP 配置
     * @param request
     * @param response
     * @param paramMap
     * @return
     */
    @ApiOperation(value = "更新FTP站点配置" , notes = "必填项 ： \"id\",\"ftpIp\",\"ftpIpIn\",\"ftpProt\",\"ftpProtIn\",\"ftpPassword\"")
    @ResponseBody
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public ResponseResult updateFtpConfig(HttpServletRequest request, HttpServletResponse response, @RequestParam Map<String,Object> paramMap){
        try {
            // id picks the row to update. ftpName is read but not required, and ftpDes and the
            // disk settings are not set here.
            String[] fields = {"id","ftpIp","ftpIpIn","ftpProt","ftpProtIn","ftpPassword"};
            FtpConfig config = new FtpConfig();
            if(requiredParam(paramMap,fields)){
                config.setId(Integer.parseInt(String.valueOf(paramMap.get("id"))));
                config.setFtpIp(String.valueOf(paramMap.get("ftpIp")));
                // This is a plain cast, so an absent ftpName stays null. String.valueOf of a
                // missing value would instead produce the text null and store it.
                config.setFtpName((String) paramMap.get("ftpName"));
                config.setFtpIpIn(String.valueOf(paramMap.get("ftpIpIn")));
                config.setFtpProt(Integer.parseInt(String.valueOf(paramMap.get("ftpProt"))));
                config.setFtpProtIn(Integer.parseInt(String.valueOf(paramMap.get("ftpProtIn"))));
                config.setFtpPassword(String.valueOf(paramMap.get("ftpPassword")));
                // Per the IService contract, updateNotNull writes only the non-null properties, so
                // columns left unset on this fresh entity keep their stored values.
                int updateNotNull = configService.updateNotNull(config);
                if(updateNotNull > 0){
                    return ResponseResult.getSuccessResult("修改成功");
                }
            }
        }catch (Exception e){
            log.error("update FTP error :" + e.getMessage());
        }
        // A missing field, a parse error or a zero-row update all end here with the same failure
        // message.
        return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR), "修改失败");
    }

    /**
     * 磁盘空间管理
     * @param request
     * @param response
     * @param paramMap
     * @return
     */
    @ApiOperation(value = "磁盘管理")
    @ResponseBody
    @RequestMapping(value = "/updateDisk", method = RequestMethod.POST)
    public ResponseResult updateDisk(HttpServletRequest request, HttpServletResponse response, @RequestParam Map<String,Object> paramMap){
        try {
            // Updates only the disk-management columns of the row given by id, and all four keys
            // are required. Unlike add, no defaults are applied.
            String[] fields = {"id", "reserveDisk", "notEnoughTactics","fileNum"};
            FtpConfig config = new FtpConfig();
            if(requiredParam(paramMap,fields)){
                config.setId(Integer.parseInt(String.valueOf(paramMap.get("id"))));
                config.setReserveDisk(Integer.parseInt(String.valueOf(paramMap.get("reserveDisk"))));
                config.setNotEnoughTactics(Integer.parseInt(String.valueOf(paramMap.get("notEnoughTactics"))));
                config.setFileNum(Integer.parseInt(String.valueOf(paramMap.get("fileNum"))));
                // Uses the same partial-update rule as updateFtpConfig, so the address, port and
                // password columns are untouched.
                int updateNotNull = configService.updateNotNull(config);
                if(updateNotNull > 0){
                    return ResponseResult.getSuccessResult("修改成功");
                }
            }
        }catch (Exception e){
            log.error("update FTP error :" + e.getMessage());
        }
        return ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR), "修改失败");
    }

    /***
     * 删除FTP 配置
     * @param request
     * @param response
     * @param paramMap
     * @return
     */
    @ApiOperation(value = "删除FTP站点配置")
    @ResponseBody
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public ResponseResult deleteConfig(HttpServletRequest request, HttpServletResponse response, @RequestParam Map<String,Object> paramMap){

        try {
            if(requiredParam(paramMap,"id")){
                // The id is parsed to an Integer and passed to delete as the primary key. A
                // non-numeric id raises NumberFormatException, which is caught below.
                int delete = configService.delete(Integer.parseInt(String.valueOf(paramMap.get("id"))));
                if(delete > 0){
                    return ResponseResult.getSuccessResult("删除成功");
                }
            }else{
                return  ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR_PARAM_EMPTY), "ID不能为空");
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            log.error("===" + e.getMessage());
        }catch (Exception e){
            e.printStackTrace();
            log.error("===" + e.getMessage());
        }
        return  ResponseResult.getErrorResult(String.valueOf(StatusCode.ERROR), "删除失败");
    }


    /***
     * 查询列表
     * @param request
     * @param page
     * @param response
     * @param paramMap
     * @return
     */
    @ApiOperation(value = "FTP站点列表")
    @ResponseBody
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public Map<String, Object> ftpConfigList(HttpServletRequest request, PageResult page, HttpServletResponse response, @RequestParam Map<String,Object> paramMap){

        try {
            // startPage must come immediately before selectAll, because PageHelper applies the
            // page to the next query run on the current thread. PageInfo then carries the total
            // count and the page slice.
            PageHelper.startPage(page.getPageNum(), page.getPageSize());
            List<FtpConfig> selectAll = configService.selectAll();
            PageInfo<FtpConfig> info = new PageInfo<FtpConfig>(selectAll);
            // returnDataTable comes from BaseController and turns the PageInfo into the map sent
            // to the client.
            return returnDataTable(info);
        }catch (NumberFormatException e){
            e.printStackTrace();
            log.error("===" + e.getMessage());
        }catch (Exception e){
            e.printStackTrace();
            log.error("===" + e.getMessage());
        }
        // On any failure this endpoint returns null rather than an error body.
        return null;
    }
    /***
     * 查询未分配策略的列表
     * @param request
     * @param page
     * @param response
     * @return
     */
    @ApiOperation(value = "未分配策略FTP站点列表")
    @ResponseBody
    @RequestMapping(value = "/unbindList", method = RequestMethod.GET)
    public ResponseResult ftpConfigList(HttpServletRequest request, PageResult page, HttpServletResponse response){

        try {
            // The service's list is returned whole as the success payload, and any failure returns
            // null.
            List<FtpConfig> unbindList = configService.selectUndistributedFtpConfig();
            return ResponseResult.getSuccessResult(unbindList);
        }catch (Exception e){
            log.error("===" + e.getMessage());
        }
        return null;
    }
    /***
     * 查询配置相关的车辆
     * @param request
     * @param response
     * @param id
     * @return
     */
    @ApiOperation(value = "获取FTP站点车辆")
    @ResponseBody
    @RequestMapping(value = "/ftpDevice/{id}", method = RequestMethod.GET)
    public ResponseResult  devConfig(HttpServletRequest request, HttpServletResponse response,@PathVariable("id") String id){
    	// id stays the raw path string and is compared with ftp_config_id. No exception handling
    	// surrounds this query, so failures propagate to the framework.
    	Example example = new Example(FtpDevconfig.class);
        Example.Criteria createCriteria = example.createCriteria();
        createCriteria.andCondition("ftp_config_id = ", id);
        List<FtpDevconfig> list = devconfigService.selectByExample(example);
        // No PageHelper call comes before the query, so PageInfo wraps the whole list as a single
        // page whose total equals the list size.
        PageInfo<FtpDevconfig> pageInfo = new PageInfo<FtpDevconfig>(list);
        // The map from returnDataTable is nested inside a ResponseResult, unlike ftpConfigList,
        // which returns that map directly.
        return ResponseResult.getSuccessResult(returnDataTable(pageInfo));
    }
}
