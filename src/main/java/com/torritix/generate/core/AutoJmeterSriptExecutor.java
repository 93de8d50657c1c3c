/*
 * Writes the JMeter plan by streaming XML through a StAX writer, using the modules found by
 * Rap2DocGenerateExecutor.getAnnotationData. executeTask writes the outer structure and calls
 * writeSampler for each interface. startElement opens an element with the guiclass, testclass,
 * testname and enabled attributes and leaves it open; prop writes one complete typed property.
 * Every start call must be matched by exactly one writeEndElement, so any added element must keep
 * the start and end calls paired or the nesting shifts.
 */
package com.torritix.generate.core;

import com.torritix.cache.CacheManager;
import com.torritix.observe.inter.Observer;
import com.torritix.request.bean.InterfaceData;
import com.torritix.request.bean.RequestParam;
import com.torritix.responsibillity.chain.InterfaceDataManage;
import com.torritix.responsibillity.chain.ModuleManage;
import com.torritix.utils.Dict;
import com.torritix.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * 把扫描到的模块和接口写成Jmeter测试计划（包名.jmx），每个模块一个线程组，每个接口一个HTTP请求
 */
public class AutoJmeterSriptExecutor implements Observer {
    @Override
    public boolean executeTask() {
        // Only the scan result is reused; operateModuleData is not called, so no Rap2 chain runs
        // here.
        Set<ModuleManage> moduleManageList = new Rap2DocGenerateExecutor().getAnnotationData();
        // The path is relative to the working directory; a null package name yields a file called
        // null.jmx.
        File file = new File(CacheManager.getPackageName() + ".jmx");
        // Closing an XMLStreamWriter does not close its underlying stream, so try-with-resources
        // closes the file even when writing fails.
        try (OutputStream out = new FileOutputStream(file)) {
            XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
            writer.writeStartDocument("UTF-8", "1.0");
            writer.writeStartElement("jmeterTestPlan");
            writer.writeAttribute("version", "1.2");
            writer.writeAttribute("properties", "5.0");
            // JMeter pairs each element with a following hashTree that holds its children; this
            // outer hashTree wraps the TestPlan and its tree.
            writer.writeStartElement("hashTree");
            startElement(writer, "TestPlan", "TestPlanGui", CacheManager.getPackageName());
            // The TestPlan is closed right away; its thread groups go into the sibling hashTree
            // opened next.
            writer.writeEndElement();
            writer.writeStartElement("hashTree");
            for (ModuleManage moduleManage : moduleManageList) {
                startElement(writer, "ThreadGroup", "ThreadGroupGui", moduleManage.getModuleData().getName());
                writer.writeStartElement("elementProp");
                writer.writeAttribute("name", "ThreadGroup.main_controller");
                writer.writeAttribute("elementType", "LoopController");
                writer.writeAttribute("guiclass", "LoopControlPanel");
                writer.writeAttribute("testclass", "LoopController");
                // One loop, one thread and a one-second ramp make each module's requests run once,
                // in sequence.
                prop(writer, "stringProp", "LoopController.loops", "1");
                writer.writeEndElement();
                prop(writer, "stringProp", "ThreadGroup.num_threads", "1");
                prop(writer, "stringProp", "ThreadGroup.ramp_time", "1");
                // Closes the ThreadGroup; the hashTree opened next holds its samplers and is
                // closed after the inner loop.
                writer.writeEndElement();
                writer.writeStartElement("hashTree");
                for (InterfaceDataManage interfaceDataManage : moduleManage.getInterfaceData()) {
                    writeSampler(writer, interfaceDataManage);
                }
                writer.writeEndElement();
            }
            // These three calls close, in order, the test plan's hashTree, the outer hashTree and
            // jmeterTestPlan.
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndDocument();
            writer.close();
        } catch (IOException | XMLStreamException e) {
            // A write error is printed and reported as false; the partly written file is left on
            // disk.
            e.printStackTrace();
            return false;
        }
        // The absolute path is printed only after a complete write.
        System.out.println(file.getAbsolutePath());
        return true;
    }

    /**
     * 写一个接口的HTTP请求，请求参数带默认值
     */
    private void writeSampler(XMLStreamWriter writer, InterfaceDataManage interfaceDataManage) throws XMLStreamException {
        InterfaceData interfaceData = interfaceDataManage.getInterfaceData();
        startElement(writer, "HTTPSamplerProxy", "HttpTestSampleGui", interfaceData.getName());
        writer.writeStartElement("elementProp");
        writer.writeAttribute("name", "HTTPsampler.Arguments");
        writer.writeAttribute("elementType", "Arguments");
        writer.writeStartElement("collectionProp");
        writer.writeAttribute("name", "Arguments.arguments");
        // Only parameters whose scope equals Dict.REQUEST become HTTP arguments; the others are
        // left out of the request.
        for (RequestParam param : interfaceDataManage.getRequestParam()) {
            if (Dict.REQUEST.equals(param.getScope())) {
                writer.writeStartElement("elementProp");
                writer.writeAttribute("name", param.getName());
                writer.writeAttribute("elementType", "HTTPArgument");
                prop(writer, "stringProp", "Argument.name", param.getName());
                prop(writer, "stringProp", "Argument.value", StringUtils.defaultString(param.getValue()));
                // Metadata "=" with use_equals true makes JMeter join the argument name and value
                // with an equals sign.
                prop(writer, "stringProp", "Argument.metadata", "=");
                prop(writer, "boolProp", "HTTPArgument.use_equals", "true");
                writer.writeEndElement();
            }
        }
        writer.writeEndElement();
        writer.writeEndElement();
        // Only the path is written; no domain, port or protocol property is set on the sampler.
        prop(writer, "stringProp", "HTTPSampler.path", interfaceData.getUrl());
        prop(writer, "stringProp", "HTTPSampler.method", interfaceData.getMethod());
        writer.writeEndElement();
        // A sampler has no children, so an empty hashTree follows it to keep JMeter's
        // element-then-tree pairing.
        writer.writeEmptyElement("hashTree");
    }

    /**
     * The element name doubles as the testclass value, and the element stays open for the caller
     * to add properties and close.
     */
    private void startElement(XMLStreamWriter writer, String testClass, String guiClass, String testName) throws XMLStreamException {
        writer.writeStartElement(testClass);
        writer.writeAttribute("guiclass", guiClass);
        writer.writeAttribute("testclass", testClass);
        writer.writeAttribute("testname", testName);
        writer.writeAttribute("enabled", "true");
    }

    private void prop(XMLStreamWriter writer, String type, String name, String value) throws XMLStreamException {
        writer.writeStartElement(type);
        writer.writeAttribute("name", name);
        writer.writeCharacters(value);
        writer.writeEndElement();
    }
}
