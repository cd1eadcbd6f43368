package com.bribeza.base.network;

/** The JSON body of a request. */
public class BaseRequest {
}
