/*
 * MyBatis mapper for Device rows that adds three list queries to the generic BaseMapper
 * operations.
 */
package com.obtevo.mapper;

import com.obtevo.common.base.BaseMapper;
import com.obtevo.model.Device;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DeviceMapper extends BaseMapper<Device> {
    List<Device> getUnallocatedDeviceList(@Param("carLicense") String carLicense);

    List<Device> getAllocatedDeviceList(@Param("id") String id);

    /**
     * Map keys act as the named query parameters.
     */
    List<Device> getVehicleList(Map<String, Object> param);

}
