/*
 * Maps one greenDAO table. The two constructors and the accessors let the DAO read and write rows.
 */
package com.xyz.shareauto.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * Last non-zero battery level seen for a car, so a station list that reports none can show it.
 */
@Entity
public class StationCarsDao {
    /**
     * A null id lets greenDAO assign the key on insert.
     */
    @Id
    private Long id;
    /**
     * The unique index allows one row per carId, so inserting a second row for the same car fails
     * and updates must reuse the existing row.
     */
    @Index(unique = true)
    private String carId;
    private String carElectricity;

    public StationCarsDao(Long id, String carId, String carElectricity) {
        this.id = id;
        this.carId = carId;
        this.carElectricity = carElectricity;
    }

    /**
     * Lets greenDAO create an empty instance before setting its fields.
     */
    public StationCarsDao() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCarId() {
        return this.carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarElectricity() {
        return this.carElectricity;
    }

    public void setCarElectricity(String carElectricity) {
        this.carElectricity = carElectricity;
    }
}
