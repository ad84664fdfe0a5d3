package at.gv.brz.bjujq.sta.eingabe.validator.impl;

import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This is a rather simple implementation of {@link Part}. 
 * <p>
 * The content is held as a byte array and is exposed as a new input stream on every call of {@link #getContent()}.
 */
public class ErvMessagePartImpl implements Part {

        private PartArt partArt;
        private String anhangId;
        private String referenzId;
        private String contentType;
        private byte[] content;

        /**
         * Setter for partArt
         */
        public void setArt(PartArt partArt) {
                this.partArt = partArt;
        }
        /**
         * @return The art of this part
         */
        @Override
        public PartArt getArt() {
                return this.partArt;
        }

        /**
         * Setter for anhangId
         */
        public void setAnhangId(String anhangId) {
                this.anhangId = anhangId;
        }
        /**
         * @return The id of the attachment
         */
        @Override
        public String getAnhangId() {
                return this.anhangId;
        }

        /**
         * Setter for referenzId
         */
        public void setReferenzId(String referenzId) {
                this.referenzId = referenzId;
        }
        /**
         * @return The reference id of this part
         */
        @Override
        public String getReferenzId() {
                return this.referenzId;
        }

        /**
         * Setter for contentType
         */
        public void setContentType(String contentType) {
                this.contentType = contentType;
        }
        /**
         * @return The content type of this part
         */
        public String getContentType() {
                return this.contentType;
        }

        /**
         * Setter for content.
         * 
         * @param content The new content
         */
        public void setContent(byte[] content) {
                // The array is kept by reference, so later changes by the caller show up in
                // getContent and getContentAsString.
                this.content = content;
        }
        /**
         * @return An input stream which provides access to the content for this part
         */
        @Override
        public InputStream getContent() throws IOException {
                // A fresh stream on each call lets every reader start at offset 0, whatever
                // earlier readers consumed. All these streams read the same stored array.
                return new ByteArrayInputStream(content);
        }

        /**
         * Helper method which wraps the byte-array underlying this part and returns it as a String.
         * 
         * @return The content represented as a String.
         */
        public String getContentAsString() {
                // Decodes with the platform default charset, so the same bytes can give different
                // text on differently configured hosts. No array yields "<null>", and an empty array
                // the marker "<empty>" rather than an empty string, so both stay visible in toString output.
                String result = content == null ? null : new String(content);

                if (result == null) {
                        return "<null>";
                } else if (result.isEmpty()) {
                        return "<empty>";
                } else {
                        return result;
                }
        }

        /**
         * Prints the object in a multi-line format using {@link ToStringStyle#MULTI_LINE_STYLE}.
         * The raw fields "inputStream" and "content" are excluded; the content is appended as a String instead.
         */
        @Override
        public String toString() {
                ReflectionToStringBuilder builder = new ReflectionToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE);

                // Excluding the raw byte array keeps its element dump out of the output; the next
                // step adds the decoded text under the same name instead.
                builder.setExcludeFieldNames(new String[] {"inputStream", "content"});
                builder.append("content", this.getContentAsString());

                return builder.toString();
        }
}
