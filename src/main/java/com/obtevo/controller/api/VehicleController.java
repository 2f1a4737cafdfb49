/*
 * REST endpoints under /vehicle return paged lists of Device records from DeviceService. They
 * cover devices not yet allocated, devices allocated under a given id, and all devices filtered by
 * request parameters. Each handler starts PageHelper paging from the PageResult bound from the
 * request, runs one service query, wraps the list in PageInfo, and passes it to the inherited
 * returnDataTable. Any exception is logged and answered with null.
 */
package com.obtevo.controller.api;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.obtevo.common.base.BaseController;
import com.obtevo.common.model.PageResult;
import com.obtevo.model.Device;
import com.obtevo.service.DeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 *    车辆管理接口
 */

@RestController
@RequestMapping("/vehicle")
@CrossOrigin(origins = "*")
@Api(tags = "车辆管理接口")
public class VehicleController extends BaseController {

    private final static Logger log = LoggerFactory.getLogger(VehicleController.class);

    @Autowired
    DeviceService deviceService;

    @ResponseBody
    @ApiOperation(value = "查询未未分配车辆")
    @RequestMapping(value = "/list",method = RequestMethod.GET)
    public Map<String,Object> vehicleList(HttpServletRequest request, HttpServletResponse response, PageResult page,@RequestParam Map<String, Object> paramMap){
        try{
            PageHelper.startPage(page.getPageNum(),page.getPageSize());
            // Without a vehicleLensece parameter, the service receives an empty string rather than
            // null.
            String vehicleLensece = "";
            if(paramMap.get("vehicleLensece") != null){
                vehicleLensece = String.valueOf(paramMap.get("vehicleLensece"));
            }
            List<Device> unallocatedDeviceList = deviceService.getUnallocatedDeviceList(vehicleLensece);
            PageInfo<Device> info = new PageInfo<>(unallocatedDeviceList);
            return  returnDataTable(info);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("vehicleList" + e.getMessage());
        }
        return null;
    }

    /**
     * Lists one page of the devices allocated under the required id parameter.
     */
    @ResponseBody
    @ApiOperation(value = "查询未已分配车辆{ftpId}")
    @RequestMapping(value = "/getVehicle",method = RequestMethod.GET)
    public Map<String,Object> getVehicle(HttpServletRequest request, HttpServletResponse response, PageResult page,@RequestParam String id){
        try{
            // A null or empty id returns null before startPage is called, so no paging setting is
            // left pending for a later query on this thread.
            if (StringUtils.isEmpty(id)){
                return null;
            }
            // As in the other handlers, startPage must be the last call before the service query
            // so that the paging lands on that query.
            PageHelper.startPage(page.getPageNum(),page.getPageSize());
            List<Device> allocatedDeviceList = deviceService.getAllocatedDeviceList(id);
            PageInfo<Device> info = new PageInfo<>(allocatedDeviceList);
            return  returnDataTable(info);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("vehicleList" + e.getMessage());
        }
        return null;
    }

    /**
     * Lists one page of all devices, letting the service filter by whatever request parameters
     * arrive.
     */
    @ResponseBody
    @ApiOperation(value = "查询所有车辆")
    @RequestMapping(value = "/allVehicleList",method = RequestMethod.GET)
    public Map<String,Object> allVehicleList(HttpServletRequest request, HttpServletResponse response, PageResult page,@RequestParam Map<String, Object> paramMap){
        try{
            PageHelper.startPage(page.getPageNum(),page.getPageSize());
            // The whole parameter map, including any paging keys, is passed to the service as the
            // filter.
            List<Device> vehicleList = deviceService.getVehicleList(paramMap);
            PageInfo<Device> info = new PageInfo<>(vehicleList);
            return  returnDataTable(info);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("allVehicleList" + e.getMessage());
        }
        return null;
    }

}
