/*
 * Holds the server endpoint addresses as interface constants, each built by appending a path under
 * /app to the shared base address.
 */
package com.xyz.shareauto.http;

public interface Urls {
  String BASE_URL = "http://car.example";
    String publicApi = BASE_URL + "/app/Public/api";
    String userApi = BASE_URL + "/app/User/api";
    String index = BASE_URL + "/app/index/issueList";
    String orderApi = BASE_URL + "/app/Order/api";
    String stationApi = BASE_URL + "/app/Station/api";
    String carApi = BASE_URL + "/app/Car/api";
    String hareware = BASE_URL + "/app/hareware/api";
}
