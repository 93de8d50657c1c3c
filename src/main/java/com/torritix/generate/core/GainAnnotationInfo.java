/*
 * Turns scanned classes into module and interface records from Spring MVC and Swagger annotations.
 * scannerMatchesAnnotationInfo keeps controller classes with a class-level @RequestMapping and
 * @Api, names one ModuleManage per class from its first @Api tag, and passes the class's URL
 * prefix to analysisRequestMethodAnnotationInfo. That method walks the public methods, joins
 * prefix and method path with assemblyRequestUrl, maps the HTTP method with getRequestType, and
 * collects parameters through getParamDescribe, request-scoped from @ApiImplicitParams and
 * response-scoped from @Responses. Results are HashSets, so their iteration order is not fixed.
 */
package com.torritix.generate.core;

import com.adapter.ScannerResourceData;
import com.torritix.custom.annotation.Responses;
import com.torritix.request.bean.InterfaceData;
import com.torritix.request.bean.ModuleData;
import com.torritix.request.bean.RequestParam;
import com.torritix.responsibillity.chain.InterfaceDataManage;
import com.torritix.responsibillity.chain.ModuleManage;
import com.torritix.utils.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 获取带指定注解的类
 */
public class GainAnnotationInfo implements ScannerResourceData<ModuleManage> {

    /**
     * 扫描匹配出获取注解的信息
     *
     * @param candidateList 扫描获取的类信息
     * @return 获取指定注解的信息
     */
    @Override
    public final Set<ModuleManage> scannerMatchesAnnotationInfo(Set<Class<?>> candidateList) {
        // Counter for fallback module names; it advances only when a blank tag uses it.
        int flagSum = 1;
        // Stays null when candidateList is null, so the caller then gets null rather than an empty
        // set.
        Set<ModuleManage> moduleManageList = null;
        if (candidateList != null) {
            moduleManageList = new HashSet<ModuleManage>();
            for (Class<?> clz : candidateList) {
                // Created for every class but added only when the class passes all annotation
                // checks.
                ModuleManage moduleManage = new ModuleManage();
                // getAnnotation sees only annotations present on the class, not meta-annotations,
                // which is why @RestController is checked separately from @Controller.
                Controller controller = clz.getAnnotation(Controller.class);
                RestController restController = clz.getAnnotation(RestController.class);
                RequestMapping requestMapping = clz.getAnnotation(RequestMapping.class);
                if ((controller != null || restController != null) && requestMapping != null) {
                    Api api = clz.getAnnotation(Api.class);
                    if (api != null) {
                        String[] tags = api.tags();
                        Annotation[] annotations = clz.getAnnotations();
                        String requestPrefix = null;
                        // Looks up the class's @RequestMapping again to read its prefix; the check
                        // above guarantees one is found, so requestPrefix is set here.
                        for (Annotation annotation : annotations) {
                            if (annotation instanceof RequestMapping) {
                                requestPrefix = getRequestUrlPrefix(annotation);
                            }
                        }
                        // An @Api with an empty tags array makes this index throw
                        // ArrayIndexOutOfBoundsException.
                        String moduleName = tags[0];
                        ModuleData data = new ModuleData();
                        // A blank tag gets the fallback text plus the counter, so the first
                        // blank-tagged module ends in 1 and the second in 2.
                        data.setName(StringUtils.isNotBlank(moduleName) ? moduleName : "\u7487\u5cf0\u61e1\u935a\ufffd" + flagSum++);
                        moduleManage.setModuleData(data);
                        moduleManage.setInterfaceData(analysisRequestMethodAnnotationInfo(clz, requestPrefix));
                        moduleManageList.add(moduleManage);
                    }
                }
            }
        }
        return moduleManageList;
    }

    /**
     * 解析请求方法注解信息
     *
     * @param clz           类对象
     * @param requestPrefix 类上的请求前缀
     * @return 每个方法的解析信息
     */
    private Set<InterfaceDataManage> analysisRequestMethodAnnotationInfo(Class<?> clz, String requestPrefix) {
        Set<InterfaceDataManage> interfaceDataManageList = new HashSet<InterfaceDataManage>();
        // getMethods returns public methods, inherited ones included, so annotated public methods
        // from superclasses count and non-public handlers are ignored.
        Method[] methods = clz.getMethods();
        for (Method method : methods) {
            // Created for every method but added only when all the checks below pass.
            InterfaceDataManage interfaceDataManage = new InterfaceDataManage();
            //获取方法的请求注解
            RequestMapping requestMapping = method.getAnnotation(RequestMapping.class);
            ApiOperation apiOperation = method.getAnnotation(ApiOperation.class);
            // Only methods with both annotations are used. The first path (from value, else path)
            // and the first HTTP method are taken; no path skips the method, no HTTP method is GET.
            if (requestMapping != null && apiOperation != null) {
                //组装请求的全Url
                String[] paths = requestMapping.value().length > 0 ? requestMapping.value() : requestMapping.path();
                String requestUrl = assemblyRequestUrl(requestPrefix, paths.length > 0 ? paths[0] : "");
                if (StringUtils.isBlank(requestUrl)) continue;

                //获取请求方式
                RequestMethod requestMethod = requestMapping.method().length > 0 ? requestMapping.method()[0] : null;
                String requestType = getRequestType(requestMethod);
                if (StringUtils.isBlank(requestType)) continue;

                //获取接口用途
                String interDescribe = apiOperation.value();
                // A blank @ApiOperation value skips the method even when its path and HTTP method
                // are valid.
                if (StringUtils.isBlank(interDescribe)) continue;

                //接口备注
                String interNotes = apiOperation.notes();
                InterfaceData interfaceData = new InterfaceData();
                interfaceData.setUrl(requestUrl);
                interfaceData.setMethod(requestType);
                interfaceData.setName(interDescribe);
                interfaceData.setDescription(interNotes);
                interfaceDataManage.setInterfaceData(interfaceData);

                //获取请求参数
                List<RequestParam> requestParams = getParamDescribe(method.getAnnotation(ApiImplicitParams.class));
                requestParams.addAll(getParamDescribe(method.getAnnotation(Responses.class)));
                interfaceDataManage.setRequestParam(requestParams);
                interfaceDataManageList.add(interfaceDataManage);
            }
        }
        return interfaceDataManageList;
    }

    /**
     * 获取参数的请求描述
     *
     * @param annotation 参数注解
     */
    private List<RequestParam> getParamDescribe(Object annotation) {
        // Returns an empty list, never null, when the annotation is absent or has no entries.
        List<RequestParam> requestParamList = new ArrayList<RequestParam>();
        if (annotation != null) {
            ApiImplicitParam[] params = null;
            ApiImplicitParams apiImplicitParams = null;
            // Any argument that is not ApiImplicitParams is cast to Responses, so only these two
            // types may be passed; any other type throws ClassCastException.
            if (annotation instanceof ApiImplicitParams) {
                apiImplicitParams = (ApiImplicitParams) annotation;
                params = apiImplicitParams.value();
            } else {
                Responses responses = (Responses) annotation;
                params = responses.value();
            }
            if (params != null && params.length > 0) {
                for (ApiImplicitParam param : params) {
                    RequestParam requestParam = new RequestParam();
                    // Entries with a blank name are dropped entirely.
                    if (!StringUtils.isBlank(param.name())) {
                        if (StringUtils.isNotBlank(param.value())) {
                            requestParam.setDescription(param.value());
                        }
                        requestParam.setName(param.name());
                        // apiImplicitParams is assigned only in the ApiImplicitParams branch, so
                        // for @Responses it is null, the test fails and the scope becomes
                        // response.
                        if (apiImplicitParams instanceof ApiImplicitParams) {
                            requestParam.setScope("request");
                        } else {
                            requestParam.setScope("response");
                        }

                        // Type and default value are set only when non-blank; otherwise they are
                        // left unset on the RequestParam.
                        if (StringUtils.isNotBlank(param.dataType())) {
                            requestParam.setType(param.dataType());
                        }
                        if (StringUtils.isNotBlank(param.defaultValue())) {
                            requestParam.setValue(param.defaultValue());
                        }

                        // Prefixes the description with a required or optional label. A missing
                        // description leaves the label alone.
                        if (param.required()) {
                            String description = StringUtils.defaultString(requestParam.getDescription());
                            description = "\u8e47\u5470\ue6e6 \u93bb\u5fda\u582a\u951b\ufffd" + description;
                            requestParam.setDescription(description);
                        } else {
                            String description = StringUtils.defaultString(requestParam.getDescription());
                            description = "\u6d93\u5d85\u7e40\u7455\ufffd \u93bb\u5fda\u582a\u951b\ufffd" + description;
                            requestParam.setDescription(description);
                        }
                        requestParamList.add(requestParam);
                    }
                }
            }
        }
        return requestParamList;
    }

    /**
     * 获取请求方式
     *
     * @param requestMethod SpringMvc的请求方式映射类
     */
    private String getRequestType(RequestMethod requestMethod) {
        // The method's own name, PUT and DELETE included; no method (null) maps to GET.
        String result = "GET";
        // The identity match on enum constants returns the same text as requestMethod.name(), for
        // example "POST" for RequestMethod.POST.
        for (RequestMethod type : RequestMethod.values()) {
            if (requestMethod == type) {
                return type.name();
            }
        }
        return result;
    }

    /**
     * 组装请求Url
     *
     * @param requestPrefix 请求前缀
     * @param strValue      请求中的值
     * @return 组装后的完整Url
     */
    private String assemblyRequestUrl(String requestPrefix, String strValue) {
        // Joins prefix and path with exactly one slash. For example, prefix /user or /user/ with
        // path list, or with /list, gives /user/list. A null prefix produces text starting with null.
        String requestUrl = "";
        requestPrefix = StringUtils.removeEnd(requestPrefix, "/");
        if (StringUtils.isNotBlank(strValue)) {
            if (strValue.startsWith("/")) {
                requestUrl = requestPrefix + strValue;
            } else {
                requestUrl = requestPrefix + "/" + strValue;
            }
        } else {
            // A blank path yields empty text whatever the prefix, and the caller then skips the
            // method.
            return "";
        }
        return requestUrl;
    }

    /**
     * 获取请求前缀
     */
    private String getRequestUrlPrefix(Annotation annotation) {
        // The mapping's name attribute is used as the prefix when set, otherwise the first path
        // (from value, else path); no path gives an empty prefix.
        RequestMapping requestMapping = (RequestMapping) annotation;
        // name is preferred over the path whenever it is non-blank, so a mapping with name users
        // and path /api gives prefix users and URLs such as users/list.
        String requestPrefix = requestMapping.name();
        if (StringUtils.isBlank(requestPrefix)) {
            String[] value = requestMapping.value().length > 0 ? requestMapping.value() : requestMapping.path();
            requestPrefix = value.length > 0 ? value[0] : "";
        }
        return requestPrefix;
    }

}
