/*
 * An itinerary list item implementing ItineraryItem. The id and button flags come from the server,
 * while car details and status are filled in locally with fixed or random values when each
 * instance is constructed. The getters turn those fields into display text.
 */
package com.xyz.shareauto.http.bean;

import com.xyz.shareauto.http.ibean.ItineraryItem;
import com.xyz.shareauto.utils.RandomData;

public class ItineraryBean implements ItineraryItem {

    /**
     * order_id : 1
     * pay_order_btn : 0
     * return_car_btn : 1
     * wait : 0
     */
    public String id;
    public int pay_order_btn;
    public int return_car_btn;
    public int wait;

    // 本地随机构造数据
    public String car_cover = RandomData.randowImage();
    public String car_color = "黄色";
    public int car_seats = 5;
    public String car_model = "车顶哭奔驰";
    public String car_plate_number = "粤语S111" + RandomData.randomInt(10, 99);
    public String charging_per_half_hour = "" + RandomData.randomInt(10, 99);
    public String charging_per_day_max = "" + RandomData.randomInt(200, 300);
    /**
     * Status is drawn once per instance from RandomData, so each new bean may show a different
     * state.
     */
    public int status = RandomData.randomInt(-2, 11);

    @Override
    public String getImg() {
        return car_cover;
    }

    @Override
    public String getNum() {
        return car_plate_number;
    }

    @Override
    public String getName() {
        return car_model;
    }

    @Override
    public String getMoney() {
        // Appends the unit text, so "25" becomes "25元/30分钟".
        return charging_per_half_hour + "元/30分钟";
    }

    @Override
    public String getTopMoney() {
        return charging_per_day_max + "元/日";
    }

    @Override
    public String getCarType() {
        // Joins color and seat count, giving "黄色.5座" for the defaults.
        return car_color + "." + car_seats + "座";
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getOrderId() {
        return "todo";
    }
}
