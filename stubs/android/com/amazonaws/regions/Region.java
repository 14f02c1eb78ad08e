// Stand-in for the AWS SDK's Region (see com.amazonaws.services.s3.AmazonS3Client). The S3 stand-in has one
// endpoint whatever the region.
package com.amazonaws.regions;

public final class Region {
    private final Regions regions;

    private Region(Regions regions) {
        this.regions = regions;
    }

    public static Region getRegion(Regions regions) {
        return new Region(regions);
    }
}
