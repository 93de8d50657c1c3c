package com.lorderio.test;

import com.torritix.custom.annotation.Responses;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The tag differs from ItemController's only by a trailing 2. Hidden is true, so Swagger omits
 * this controller from the generated docs. The handlers map the /test2/item paths, so they do not
 * clash with ItemController's.
 */
@Controller
@Api(tags = "\u6d5c\u54c4\u61b3\u93ba\u30e5\u5f5b2", description = "\u6d5c\u54c4\u61b3\u93c2\u56e8\u3002\u7487\u5b58\u69d1", hidden = true)
@RequestMapping(value = "/test2")
public class ItemController2 {

	/**
	 * The implicit params document query parameters only. The method binds just itemId, so these
	 * entries change the docs and not the request handling.
	 */
	@ApiOperation(value = "\u93cc\u30e8\ue1d7\u93b5\ufffd\u93c8\u590c\u6b91\u6d5c\u54c4\u61b3", notes = "\u93cc\u30e8\ue1d7\u93b5\ufffd\u93c8\u590c\u6b91\u6d5c\u54c4\u61b3\u93ba\u30e5\u5f5b\u7487\u5b58\u69d1")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "month", value = "\u9a9e\u5b58\u6e40\u951b\u5c7e\u7278\u5bee\u5fce\u8d1f\u951b\ufffd201801", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "pageSize", value = "\u6924\u7535\u721c", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "pageNum", value = "\u59e3\u5fdb\u3009\u93c9\u2103\u669f", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "empName", value = "\u6d93\u6c2c\u59df\u935b\u6a3a\u6095\u7ec9\ufffd", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "orderType", value = "\u93ba\u6391\u7c2d\u7eeb\u8bf2\u7037", dataType = "String", paramType = "query")
	})
	@Responses({
			// Responses reuses ApiImplicitParam entries from the project's own annotation package.
			// The defaults are 0 for repmonth and 2018 for repyear.
			@ApiImplicitParam(name = "repmonth", value = "\u9a9e\u5b58\u6e40\u951b\u5c7e\u7278\u5bee\u5fce\u8d1f\u951b\ufffd201801", dataType = "String", defaultValue = "0"),
			@ApiImplicitParam(name = "repyear", value = "\u9a9e\u5b58\u6e40\u951b\u5c7e\u7278\u5bee\u5fce\u8d1f\u951b\ufffd201801", dataType = "String", defaultValue = "2018"),
	})

	@RequestMapping(value = "/item/{itemId}", method = RequestMethod.GET)
	public String getItemById(Long itemId) {
		return "";
	}

	/**
	 * This repeats getItemById's parameter list, because annotation arrays cannot be referenced
	 * from a shared constant. Edit every copy in both controllers together.
	 */
	@ApiOperation(value = "\u9352\u72bb\u6ace\u93b5\ufffd\u93c8\u590c\u6b91\u6d5c\u54c4\u61b3", notes = "\u93cc\u30e8\ue1d7\u93b5\ufffd\u93c8\u590c\u6b91\u6d5c\u54c4\u61b3\u93ba\u30e5\u5f5b\u7487\u5b58\u69d1")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "month", value = "\u9a9e\u5b58\u6e40\u951b\u5c7e\u7278\u5bee\u5fce\u8d1f\u951b\ufffd201801", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "pageSize", value = "\u6924\u7535\u721c", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "pageNum", value = "\u59e3\u5fdb\u3009\u93c9\u2103\u669f", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "empName", value = "\u6d93\u6c2c\u59df\u935b\u6a3a\u6095\u7ec9\ufffd", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "orderType", value = "\u93ba\u6391\u7c2d\u7eeb\u8bf2\u7037", dataType = "String", paramType = "query")
	})

	@RequestMapping(value = "/item/del", method = RequestMethod.GET)
	public String delItemById(Long itemId) {
		return "";
	}

	/**
	 * This is the last copy of the parameter list. Only the operation value and the mapped path
	 * differ from the two handlers above.
	 */
	@ApiOperation(value = "\u6fa7\u70b2\u59de\u93b5\ufffd\u93c8\u590c\u6b91\u6d5c\u54c4\u61b3", notes = "\u93cc\u30e8\ue1d7\u93b5\ufffd\u93c8\u590c\u6b91\u6d5c\u54c4\u61b3\u93ba\u30e5\u5f5b\u7487\u5b58\u69d1")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "month", value = "\u9a9e\u5b58\u6e40\u951b\u5c7e\u7278\u5bee\u5fce\u8d1f\u951b\ufffd201801", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "pageSize", value = "\u6924\u7535\u721c", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "pageNum", value = "\u59e3\u5fdb\u3009\u93c9\u2103\u669f", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "empName", value = "\u6d93\u6c2c\u59df\u935b\u6a3a\u6095\u7ec9\ufffd", dataType = "String", paramType = "query"),
			@ApiImplicitParam(name = "orderType", value = "\u93ba\u6391\u7c2d\u7eeb\u8bf2\u7037", dataType = "String", paramType = "query")
	})

	@RequestMapping(value = "/item/add", method = RequestMethod.GET)
	public String addItemById(Long itemId) {
		return "";
	}
}
