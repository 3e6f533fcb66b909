/*
 * Adds a public list of subway lines to BaseResultObjectBean, which is parameterized with
 * SubwayInfo itself.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class SubwayInfo extends BaseResultObjectBean<SubwayInfo>{

    public List<SubwayLine> lineList;
}
